// Stand-in for AdColony (an ad service): a video ad of a zone, ready and played only when the
// zone was configured.
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyVideoAd {
    final String zoneId;

    public AdColonyVideoAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean isReady() {
        return AdColony.zoneIds.contains(zoneId);
    }

    public void show() {
        Log.d(AdColony.TAG, (isReady() ? "play " : "not ready: ") + zoneId);
    }
}
