/*
 * Sends AppsFlyer tracking: the constructor sets the key from the model and reports an app open,
 * so each new instance reports once, and both trackEvent forms send events with the application
 * context.
 */
package de.dordalix.sdk;

import com.appsflyer.AppsFlyerLib;

public class DordalixSDKAF {

    private DordalixSDKModel model;
    private String TAG = "DordalixSDK - Banner";
    
    public DordalixSDKAF(DordalixSDKModel model){
        this.model = model;

		//sets the AppsFlyer key
		AppsFlyerLib.setAppsFlyerKey(this.model.appsFlyerId);
		// Auto tracks app opens, etc. 
		AppsFlyerLib.sendTracking(model.activity.getApplicationContext());
    }
    
    
    public void trackEvent(String eventName, String eventValue){
    	AppsFlyerLib.sendTrackingWithEvent(model.activity.getApplicationContext(), eventName, eventValue);
    }
    
    
    public void trackEvent(String eventName){
    	AppsFlyerLib.sendTrackingWithEvent(model.activity.getApplicationContext(), eventName, "0");
    }
 
}
