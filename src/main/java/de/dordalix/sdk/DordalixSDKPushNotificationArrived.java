/*
 * Posts a notification-arrived report, a token and then a date, to the push server's /notification
 * path.
 */
package de.dordalix.sdk;

import org.apache.cordova.CordovaPreferences;

/**
 * Sends an arrived notification: token, date.
 */
public class DordalixSDKPushNotificationArrived extends DordalixSDKPushNotificationSender {

	public DordalixSDKPushNotificationArrived(CordovaPreferences preferences){
		super(preferences, "/notification", "token", "date");
	}
}
