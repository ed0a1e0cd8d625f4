/*
 * Tests the full-screen video ad and the medium-rectangle screen under Robolectric. openHomeAd
 * inits the plug-in through a GameHost, asks it for the home ads and builds the activity that the
 * game started. The tests then fire the VideoView's listeners by hand through its shadow. The last
 * test configures the AdColony stub with two zone lists and checks which view the interstitial
 * activity puts into its layout.
 */
package de.dordalix.sdk;

import static de.dordalix.sdk.GameHost.count;
import static de.dordalix.sdk.GameHost.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.VideoView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyNativeAdView;

import de.dordalix.videoads.videoplayerapp.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The video ad screen, opened by the plug-in after init, and the medium-rectangle ad screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    private MyActivity screen;
    private ShadowVideoView video;

    private void openHomeAd() {
        GameHost host = new GameHost();
        host.exec("init", (Object[]) GameHost.initArgs());
        host.plugin.testHomeAds();
        // Robolectric only records the intent that testHomeAds started, so the test hands that
        // intent over to build and set up MyActivity itself.
        screen = Robolectric.buildActivity(MyActivity.class, shadowOf(host.activity).getNextStartedActivity()).setup().get();
        // The VideoView is the content frame's first child, because MyActivity made it the whole
        // content view.
        video = shadowOf((VideoView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(MyActivity.videoAdURL, video.getVideoURIString());
    }

    @Test
    public void videoThatPlaysIsTrackedAndClosesAtTheEnd() {
        openHomeAd();
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Two displays are counted: one from the preroll that init shows and one from this video's
        // trackAdEvent.
        assertEquals(2, count("AppsFlyer", "event MediaAdDisplayed = 0"));
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoThatCannotPlayFallsBackAndCloses() {
        openHomeAd();
        // The error listener asks for the fallback, which plays z-pre, the preroll zone that
        // initArgs names.
        video.getOnErrorListener().onError(null, 1, 0);
        assertTrue(logged("AdColony", "play z-pre"));
        assertTrue(screen.isFinishing());
    }

    private ViewGroup mediumRectangleScreen(ActivityController<DordalixSDKVideoInterstitial> controller) {
        // Idling the main looper first runs work posted to it, such as an ad load's answer, before
        // the layout is read.
        GameHost.idle();
        return (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void mediumRectangleShowsTheAdOrAdColonysNativeView() {
        GameHost host = new GameHost();
        // A zone list without YOUR_ADCOLONY_ZONE_ID is expected to give a PublisherAdView.
        // Configuring with that zone gives AdColony's native view instead, 250 high.
        AdColony.configure(host.activity, "", "ac-app", "another-zone");
        ViewGroup layout = mediumRectangleScreen(Robolectric.buildActivity(DordalixSDKVideoInterstitial.class).setup());
        assertTrue(layout.getChildAt(0) instanceof PublisherAdView);

        AdColony.configure(host.activity, "", "ac-app", "YOUR_ADCOLONY_ZONE_ID");
        ActivityController<DordalixSDKVideoInterstitial> controller = Robolectric.buildActivity(DordalixSDKVideoInterstitial.class).setup();
        layout = mediumRectangleScreen(controller);
        assertTrue(layout.getChildAt(0) instanceof AdColonyNativeAdView);
        assertEquals(250, layout.getChildAt(0).getLayoutParams().height);
        // Taking the activity through pause, resume and destroy checks that the native view is
        // destroyed when the screen ends.
        controller.pause().resume().destroy();
        assertTrue(logged("AdColony", "native view destroyed: YOUR_ADCOLONY_ZONE_ID"));
    }
}
