// Stand-in for Google Mobile Ads (an ad service): a banner view that loads as PublisherAdRequest
// says and logs its life cycle.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
    private AdSize[] adSizes;
    private String adUnitId;
    private AdListener adListener;
    private AppEventListener appEventListener;
    private PublisherAdRequest request;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public AdSize getAdSize() {
        return adSizes[0];
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAppEventListener(AppEventListener appEventListener) {
        this.appEventListener = appEventListener;
    }

    public void loadAd(PublisherAdRequest request) {
        this.request = request;
        request.load(adUnitId, adListener, null);
    }

    public String getMediationAdapterClassName() {
        return request == null ? null : request.mediationAdapterClassName();
    }

    /**
     * pause, resume and destroy only log in this stub, whereas the real view also pauses, resumes
     * and releases its ad.
     */
    public void pause() {
        Log.d(PublisherAdRequest.TAG, "banner paused: " + adUnitId);
    }

    public void resume() {
        Log.d(PublisherAdRequest.TAG, "banner resumed: " + adUnitId);
    }

    public void destroy() {
        Log.d(PublisherAdRequest.TAG, "banner destroyed: " + adUnitId);
    }
}
