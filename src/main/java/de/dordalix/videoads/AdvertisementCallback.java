package de.dordalix.videoads;

/**
 * How the video ad screen and the interstitial report back to the plug-in.
 */
public interface AdvertisementCallback {

    /** An ad was shown. */
    void trackAdEvent();

    /** The ad could not be shown: show the fallback instead. */
    void callFallback();
}
