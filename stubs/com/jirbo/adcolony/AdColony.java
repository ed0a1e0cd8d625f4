// Stand-in for AdColony (an ad service): keeps the app id and zones that configure was given
// and the V4VC listeners, and logs what it is asked to do.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdColony {
    static final String TAG = "AdColony";

    static List<String> zoneIds = new ArrayList<>();
    static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<>();

    public static void configure(Activity activity, String options, String appId, String... zoneIds) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("no app id");
        }
        AdColony.zoneIds = Arrays.asList(zoneIds);
        Log.d(TAG, "configure " + appId + " zones " + AdColony.zoneIds + " options " + options);
    }

    public static void pause() {
        Log.d(TAG, "pause");
    }

    public static void resume(Activity activity) {
        Log.d(TAG, "resume");
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.add(listener);
    }

    public static void removeV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.remove(listener);
    }
}
