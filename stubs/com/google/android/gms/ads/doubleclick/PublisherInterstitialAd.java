// Stand-in for Google Mobile Ads (an ad service): a full-screen ad, loaded as PublisherAdRequest
// says, that can be shown once per load.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private PublisherAdRequest request;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        this.request = request;
        request.load(adUnitId, adListener, new Runnable() {
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This stub only logs and clears the loaded flag, while Google Mobile Ads displays the ad full
     * screen.
     */
    public void show() {
        Log.d(PublisherAdRequest.TAG, "interstitial shown: " + adUnitId);
        loaded = false;
    }

    public String getMediationAdapterClassName() {
        return request == null ? null : request.mediationAdapterClassName();
    }
}
