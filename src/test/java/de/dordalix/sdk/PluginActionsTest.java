/*
 * Drives each plug-in action through GameHost.exec, as the game's JavaScript would, on the
 * sg2020winterland game. Each test checks the effects through the log lines that the ad and
 * tracking stubs write, the results sent to the callback and the views added to the content frame.
 * Each test gets a fresh GameHost from the field.
 */
package de.dordalix.sdk;

import static de.dordalix.sdk.GameHost.count;
import static de.dordalix.sdk.GameHost.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import de.dordalix.videoads.videoplayerapp.MyActivity;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-in's actions, called through a started game app as its JavaScript calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginActionsTest {

    private final GameHost host = new GameHost();

    /**
     * The changes come in pairs of an index into initArgs and its new value. For example,
     * init("0", "") sends an empty banner unit and init("2", "") an empty preroll unit.
     */
    private void init(String... changes) {
        String[] args = GameHost.initArgs();
        for (int i = 0; i < changes.length; i += 2) {
            args[Integer.parseInt(changes[i])] = changes[i + 1];
        }
        host.exec("init", (Object[]) args);
    }

    /**
     * Only PublisherAdViews placed straight into the content frame are collected; banners nested
     * deeper are not found.
     */
    private List<PublisherAdView> banners() {
        ViewGroup content = host.activity.findViewById(android.R.id.content);
        List<PublisherAdView> banners = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof PublisherAdView) {
                banners.add((PublisherAdView) content.getChildAt(i));
            }
        }
        return banners;
    }

    @Test
    public void initTracksConfiguresAndShowsThePreroll() {
        init();
        assertTrue(logged("AppsFlyer", "key af-key"));
        assertTrue(logged("AppsFlyer", "app open de.dordalix.sg2020winterland"));
        assertTrue(logged("AdColony", "configure ac-app zones [z-pre, z-int]"));
        // The preroll request carries sg2020winterland, the last part of the package name logged
        // above, as its ppid and inside app_game.
        assertTrue(logged("GoogleMobileAds", "load preroll-unit ppid=sg2020winterland targeting={app_game=sg2020winterland_Android}"));
        // The preroll zone z-pre is expected to reach the request as AdColony's zone_id extra.
        assertTrue(logged("GoogleMobileAds", "zone_id=z-pre"));
        assertTrue(logged("GoogleMobileAds", "interstitial shown: preroll-unit"));
        assertTrue(logged("AppsFlyer", "event MediaAdDisplayed = 0"));
    }

    @Test
    public void wrongCallsAreLogged() {
        host.exec("showBanner");
        // showBanner before init fails with a NullPointerException that the plug-in logs instead
        // of throwing it to the caller.
        assertTrue(logged("DordalixSDK", "Error java.lang.NullPointerException"));
        host.exec("fly");
        assertTrue(logged("DordalixSDK", "dont know: fly"));
        // Only two of init's eleven arguments are given, so the JSONException is logged and
        // AdColony is never configured.
        host.exec("init", "banner-unit", "true");
        assertTrue(logged("DordalixSDK", "Error: org.json.JSONException"));
        assertFalse(logged("AdColony", "configure"));
    }

    @Test
    public void bottomBannerReportsItsHeightAndIsTracked() {
        init();
        host.exec("showBanner");
        assertEquals(1, banners().size());
        PluginResult result = host.results.get(0);
        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
        // The message is the banner's height in pixels: 50 dp for SMART_BANNER in the AdSize stub
        // times the display density, so this expects a density of 1.
        assertEquals("50", result.getMessage());
        assertTrue(result.getKeepCallback());
        // Two displays are counted: the preroll from init and this banner.
        assertEquals(2, count("AppsFlyer", "event MediaAdDisplayed = 0"));
    }

    @Test
    public void hideBannerLeavesNoBannerAfterTwoShows() {
        init();
        host.exec("showBanner");
        host.exec("showBanner");
        host.exec("hideBanner");
        // Two showBanner calls may leave two views behind, so every banner found must be hidden,
        // not just the first.
        for (PublisherAdView banner : banners()) {
            assertEquals(View.GONE, banner.getVisibility());
        }
    }

    @Test
    public void bannerWithoutAdUnitLogsTheErrorName() {
        init("0", "");
        host.exec("showBanner");
        // An empty banner unit makes the request stub fail with code 1, which the plug-in logs by
        // its name.
        assertTrue(logged("DordalixSDK - Banner", "onAdFailedToLoad: ERROR_CODE_INVALID_REQUEST"));
    }

    @Test
    public void interstitialCarriesZoneAndTargetingAndIsShown() {
        init();
        host.exec("showInterstitial", "level-unit");
        // AdColony is configured again for the interstitial, which gives a second configure line
        // after init's.
        assertEquals(2, count("AdColony", "configure ac-app"));
        // The request names the unit given here and carries the interstitial zone z-int as
        // AdColony's extra.
        assertTrue(logged("GoogleMobileAds", "load level-unit ppid=sg2020winterland targeting={app_game=sg2020winterland_Android}"
                + " extras={class com.jirbo.adcolony.AdColonyAdapter=Bundle[{zone_id=z-int}]}"));
        assertTrue(logged("GoogleMobileAds", "interstitial shown: level-unit"));
        assertEquals(2, count("AppsFlyer", "event MediaAdDisplayed = 0"));
    }

    @Test
    public void showPrerollShowsThePreroll() {
        init();
        host.exec("showPreroll");
        assertEquals(2, count("GoogleMobileAds", "interstitial shown: preroll-unit"));
    }

    @Test
    public void failedAdsFallBackToTheZoneOfTheCurrentAd() {
        // With no preroll unit, the preroll fails and init's fallback plays z-pre. An empty
        // interstitial unit then plays z-int, and showPreroll, still failing, plays z-pre a second
        // time.
        init("2", "");
        assertEquals(1, count("AdColony", "play z-pre"));
        host.exec("showInterstitial", "");
        assertEquals(1, count("AdColony", "play z-int"));
        host.exec("showPreroll");
        assertEquals(2, count("AdColony", "play z-pre"));
    }

    @Test
    public void interstitialShowsOnlyALoadedAd() {
        // An interstitial made directly needs a model that holds only the activity and the
        // tracker.
        DordalixSDKModel model = new DordalixSDKModel();
        model.activity = host.activity;
        model.appsFlyer = new DordalixSDKAF(model);
        DordalixSDKInterstitial interstitial = new DordalixSDKInterstitial(model, "unit", host.plugin);
        // show answers false while the load's answer is still posted on the main looper. Idling
        // then lets the load finish, and the ad is shown.
        assertFalse(interstitial.show());
        GameHost.idle();
        assertTrue(logged("GoogleMobileAds", "interstitial shown: unit"));
        // A second show on the ad already shown is expected to give false too, as is show on an
        // interstitial made with no arguments.
        assertFalse(interstitial.show());
        assertFalse(new DordalixSDKInterstitial().show());
    }

    @Test
    public void trackEventReachesAppsFlyer() {
        init();
        host.exec("trackEvent", "level", "5");
        assertTrue(logged("AppsFlyer", "event level = 5"));
    }

    @Test
    public void advertisingIdIsFetchedOffTheMainThread() throws Exception {
        host.exec("getAdvertisingId");
        // The id arrives from another thread, so the results are polled for up to about five
        // seconds, 100 checks 50 ms apart, instead of idling the looper.
        GameHost.await(() -> host.results.size() == 1);
        assertTrue(logged("DordalixSDK", "ADVERTISEMENT ID: " + host.results.get(0).getStrMessage()));
    }

    @Test
    public void coinNotificationShowsItsText() {
        host.exec("showCoinNotification", "100 coins");
        assertEquals("100 coins", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void pauseAndResumeReachAdColonyEvenBeforeInit() {
        // No init is called here, yet the activity's pause and resume must still reach AdColony.
        host.controller.pause().resume();
        assertTrue(logged("AdColony", "pause"));
        assertTrue(logged("AdColony", "resume"));
    }

    @Test
    public void testHomeAdsOpensTheVideoScreen() {
        host.plugin.testHomeAds();
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), intent.getComponent().getClassName());
        // testHomeAds is expected to set the static videoAdURL before it starts MyActivity.
        assertTrue(MyActivity.videoAdURL.startsWith("http://pubads.g.doubleclick.net/gampad/ads?sz=400x300"));
    }
}
