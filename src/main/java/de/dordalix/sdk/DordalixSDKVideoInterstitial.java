/*
 * Builds an empty full-screen layout and requests a medium-rectangle Google Publisher ad that
 * carries AdColony mediation extras for one zone. When the ad loads, the listener checks which
 * mediation adapter served it: for AdColony it shows an AdColony native video view and discards
 * the publisher view, and otherwise it adds the publisher view itself. The pause, resume and
 * destroy overrides forward the activity lifecycle to whichever ad views exist and to AdColony.
 */
package de.dordalix.sdk;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;
import com.jirbo.adcolony.AdColonyNativeAdView;

public class DordalixSDKVideoInterstitial extends ActionBarActivity {

    /**
     * Pixels per dp, read in onCreate; it scales the 300x250 dp AdColony view, so a density of 2.0
     * gives a 600x500 px view.
     */
    float density;

    RelativeLayout layout;
    PublisherAdView adView;
    AdColonyNativeAdView nativeAdView;

    //adcolony
    final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    final String APP_ID = "YOUR_ADCOLONY_APP_ID";

    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new RelativeLayout(this);
        setContentView(layout);
        density = getResources().getDisplayMetrics().density;
        // Runs after layout and density are set because the load listener adds views to layout and
        // scales by density.
        requestAd();
    }


    void requestAd(){

        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Display AdColony ad since ad is from AdColony
                if(adView.getMediationAdapterClassName()!=null && adView.getMediationAdapterClassName().equals("com.jirbo.adcolony.AdColonyAdapter")){
                    nativeAdView = new AdColonyNativeAdView(DordalixSDKVideoInterstitial.this, ZONE_ID,(int) (300.0f * density), (int)(250 * density));
                    layout.addView(nativeAdView);
                    // The publisher view was never added to layout here, so destroying it leaves
                    // only the native view on screen.
                    adView.destroy();
                }else {//display whatever is received (AdMob)

                    // The view is added only after loading, so nothing shows if the request fails.
                    layout.addView(adView);
                }

            }
        };

        adView = new PublisherAdView(this);
        adView.setAdListener(listener);
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // The zone is set before build() so the extras bundle sent with the request carries it.
        AdColonyBundleBuilder.setZoneId(ZONE_ID);
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        adRequestBuilder.addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build());

        PublisherAdRequest adRequest = adRequestBuilder.build();

        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        AdColony.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        AdColony.resume(this);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The native view exists only when AdColony served the ad.
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        super.onDestroy();
    }

}
