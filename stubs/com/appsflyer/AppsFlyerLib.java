// Stand-in for AppsFlyer (an ad tracking service): logs the key, each app open and each event
// with its value.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";

    public static void setAppsFlyerKey(String key) {
        Log.d(TAG, "key " + key);
    }

    public static void sendTracking(Context context) {
        Log.d(TAG, "app open " + context.getPackageName());
    }

    public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
        Log.d(TAG, "event " + eventName + " = " + eventValue);
    }
}
