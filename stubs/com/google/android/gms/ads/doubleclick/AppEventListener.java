// Stand-in for Google Mobile Ads (an ad service): receives app events of an ad.
package com.google.android.gms.ads.doubleclick;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
