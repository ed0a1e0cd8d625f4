/*
 * Tests SgAdColony through a GameHost's activity and callback, with the AdColony stub behind it.
 * An empty app id makes configure fail and logs ERROR INIT. After that, show, isReady, pause,
 * resume and showV4VC do nothing, and the V4VC call answers "not init" on the callback. A
 * configured zone reports each reward to the callback once and keeps the callback open.
 */
package de.dordalix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AdColony wrapper's public calls, gated on a configure that succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class SgAdColonyTest {

    private final GameHost host = new GameHost();

    private SgAdColony adColony(String appId, String zone) {
        return new SgAdColony(host.activity, null, host.callback, "", appId, new String[]{zone});
    }

    @Test
    public void callsBeforeConfigureDoNothing() {
        SgAdColony adColony = adColony("", "unconfigured-zone");
        assertTrue(GameHost.logged("SgAdColony", "ERROR INIT"));
        assertFalse(adColony.show("unconfigured-zone"));
        assertFalse(adColony.isReady("unconfigured-zone"));
        adColony.pause();
        adColony.resume();
        assertFalse(GameHost.logged("AdColony", "pause"));
        assertFalse(adColony.showV4VC("unconfigured-zone", true));
        // "not init" is the first result, so nothing else reached the callback before it.
        assertEquals("not init", host.results.get(0).getStrMessage());
    }

    @Test
    public void eachV4VCRewardReachesTheCallbackOnce() {
        SgAdColony adColony = adColony("ac-app", "v4vc-zone");
        adColony.initAdColony();
        assertTrue(adColony.isReady("v4vc-zone"));
        assertTrue(adColony.showV4VC("v4vc-zone", false));
        // Exactly one result after constructing and then initAdColony shows that the listener
        // registered again replaced the earlier one, instead of adding a second report.
        assertEquals(1, host.results.size());
        PluginResult reward = host.results.get(0);
        assertEquals(PluginResult.Status.OK.ordinal(), reward.getStatus());
        assertEquals("v4vc-zone", reward.getStrMessage());
        assertTrue(reward.getKeepCallback());

        // An unknown zone still gives true here, but its reward failed and reaches the callback as
        // ERROR.
        assertTrue(adColony.showV4VC("unknown-zone", true));
        assertEquals(PluginResult.Status.ERROR.ordinal(), host.results.get(1).getStatus());
    }
}
