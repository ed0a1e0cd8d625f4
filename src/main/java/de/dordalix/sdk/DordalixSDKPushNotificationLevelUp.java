/*
 * Posts a token and then a level to the push server's /levelup path, in that order.
 */
package de.dordalix.sdk;

import org.apache.cordova.CordovaPreferences;

/**
 * Sends a level up: token, level.
 */
public class DordalixSDKPushNotificationLevelUp extends DordalixSDKPushNotificationSender {

	public DordalixSDKPushNotificationLevelUp(CordovaPreferences preferences){
		super(preferences, "/levelup", "token", "level");
	}
}
