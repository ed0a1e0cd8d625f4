// Stand-in for AdColony (an ad service): a native ad view of the given size in pixels.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class AdColonyNativeAdView extends View {
    private final String zoneId;

    public AdColonyNativeAdView(Activity activity, String zoneId, int width, int height) {
        super(activity);
        this.zoneId = zoneId;
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void destroy() {
        Log.d(AdColony.TAG, "native view destroyed: " + zoneId);
    }
}
