package de.dordalix.sdk;

import android.app.Activity;

import org.apache.cordova.CallbackContext;

/**
 * Shared mutable state filled by DordalixSDK.init. All fields are null or false before init.
 */
public class DordalixSDKModel {
	
	public CallbackContext callbackContext;
	
	public String appsFlyerId;
	
	public boolean isBottom;

	public String gameName;
	public String bannerId;
	public String prerollId;
	public String prerollFallbackId;
	public String prerollAdcolonyId;
	public String interstitialId;
	public String interstitialFallbackId;
	public String interstitialAdcolonyId;
	
	public DordalixSDKAF appsFlyer;
	public Activity activity;
	
	
}
