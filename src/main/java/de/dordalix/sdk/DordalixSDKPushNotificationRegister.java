package de.dordalix.sdk;

import org.apache.cordova.CordovaPreferences;

/**
 * Sends a push registration: token, game name, isTablet, platform, version, country, language.
 */
public class DordalixSDKPushNotificationRegister extends DordalixSDKPushNotificationSender {

	public DordalixSDKPushNotificationRegister(CordovaPreferences preferences){
		super(preferences, "/register", "token", "gameName", "isTablet", "platform", "version", "country", "language");
	}
}
