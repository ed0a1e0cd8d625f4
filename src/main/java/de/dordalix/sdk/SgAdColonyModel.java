package de.dordalix.sdk;

import android.app.Activity;

import org.apache.cordova.CallbackContext;

/**
 * What SgAdColony configures AdColony with. isInit stays false until a configure succeeds.
 */
public class SgAdColonyModel {

	public Activity activity;
	public CallbackContext callbackContext;
	public String options;
	public String appId;
	public String[] ids;
	public boolean isInit = false;

	public SgAdColonyModel(Activity activity, CallbackContext callbackContext, String options, String appId, String[] ids){
		this.activity = activity;
		this.callbackContext = callbackContext;
		this.options = options;
		this.appId = appId;
		this.ids = ids;
	}
}
