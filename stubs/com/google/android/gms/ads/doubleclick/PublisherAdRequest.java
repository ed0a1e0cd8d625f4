// Stand-in for Google Mobile Ads (an ad service): an ad request. Loading one answers on the main
// thread once the caller returns: no ad unit id is an invalid request, any other loads.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyVideoAd;

import java.util.LinkedHashMap;
import java.util.Map;

public class PublisherAdRequest {
    static final String TAG = "GoogleMobileAds";

    private final String publisherProvidedId;
    private final Map<String, String> targeting;
    private final Map<Class<?>, Bundle> networkExtras;

    private PublisherAdRequest(Builder builder) {
        publisherProvidedId = builder.publisherProvidedId;
        targeting = builder.targeting;
        networkExtras = builder.networkExtras;
    }

    /** AdColony's adapter when the request names a zone that AdColony was configured with. */
    String mediationAdapterClassName() {
        // Here the adapter name follows from the request's zone and AdColony's readiness, not from
        // the network that actually filled the ad, as in the real SDK.
        Bundle extras = networkExtras.get(AdColonyAdapter.class);
        String zone = extras == null ? null : extras.getString("zone_id");
        return zone != null && new AdColonyVideoAd(zone).isReady() ? AdColonyAdapter.class.getName() : null;
    }

    /**
     * Any non-empty ad unit loads in this stub, whereas the real SDK fetches over the network and
     * can fail, for example with no fill.
     */
    void load(final String adUnitId, final AdListener listener, final Runnable onLoaded) {
        Log.d(TAG, "load " + adUnitId + " " + this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    Log.d(TAG, "invalid request: no ad unit id");
                    listener.onAdFailedToLoad(1);
                } else {
                    Log.d(TAG, "loaded " + adUnitId);
                    if (onLoaded != null) {
                        onLoaded.run();
                    }
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public String toString() {
        return "ppid=" + publisherProvidedId + " targeting=" + targeting + " extras=" + networkExtras;
    }

    public static final class Builder {
        private String publisherProvidedId;
        private final Map<String, String> targeting = new LinkedHashMap<>();
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        public Builder setPublisherProvidedId(String id) {
            publisherProvidedId = id;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            targeting.put(key, value);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
