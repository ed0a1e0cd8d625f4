/*
 * Wraps AdColony for the plugin: the constructor stores the activity, callback, options, app id
 * and zone ids in a model and configures AdColony at once. isInit, set only when both configure
 * and the listener succeed, gates show, showV4VC, pause and resume; showV4VC alone reports "not
 * init" to the callback. initAdColony may run again, and each run configures AdColony and replaces
 * the listener.
 */
package de.dordalix.sdk;

import android.app.Activity;
import android.util.Log;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyVideoAd;

import org.apache.cordova.CallbackContext;

public class SgAdColony {
	
	private static String TAG = "SgAdColony";
	
	private DordalixSDKAF adTracker;
	private SgAdColonyModel model;
	private SgAdColonyListener listener;
	
	
	public SgAdColony(Activity activity, DordalixSDKAF adTracker, CallbackContext callbackContext, String options, String appId, String[] ids){
		Log.d(TAG, "options: " + options);
		Log.d(TAG, "appId: " + appId);
		// ids needs at least one entry, or this line throws out of the constructor.
		Log.d(TAG, "first tag: " + ids[0] );

		this.adTracker = adTracker;
		model = new SgAdColonyModel(activity, callbackContext, options, appId, ids);
		this.initAdColony();
	}
	
	public void initAdColony() {
		try{
			AdColony.configure(model.activity, model.options, model.appId,model.ids);	
			listener = new SgAdColonyListener(model);
			model.isInit = true;
		}catch(Exception e){
			Log.d(TAG, "ERROR INIT" + e);
		}
	}
	
	public boolean show(String id){
		if(model.isInit == true)
		{
			try{
				AdColonyVideoAd ad = new AdColonyVideoAd(id);	        
		        ad.show();   
		        // Tracked only when show returned without an exception.
		        adTracker.trackEvent("MediaAdDisplayed");
		        return true;
			}catch(Exception e){
				Log.d(TAG, "Error: " + e );
			}
		}
		return false;
	}
	
	public boolean isReady(String id){
	    // Not gated by isInit.
	    AdColonyVideoAd ad = new AdColonyVideoAd(id);	    
	    return ad.isReady();
	}	
	
	public boolean showV4VC(String id, boolean showResultsDialog){
		if(model.isInit == true)	
		{
			
			try{
				AdColonyV4VCAd v4vc  = null;
				if(showResultsDialog){
					v4vc  = new AdColonyV4VCAd(id).withResultsDialog();
				}else{
					v4vc  = new AdColonyV4VCAd(id);
				}
				if(v4vc != null)
				{
					v4vc.show();
					return true;
				}
			}catch(Exception e){
				Log.d(TAG,"Error:" + e );
			}
		}else{
			model.callbackContext.error("not init");
		}
		return false;
	}
			
	public void pause(){
		if(model.isInit == true)	
	    AdColony.pause();
	}

	public void resume(){
		if(model.isInit == true)	
		AdColony.resume(model.activity);
	}

	
}
