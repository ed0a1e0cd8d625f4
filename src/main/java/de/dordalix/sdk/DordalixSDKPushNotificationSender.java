package de.dordalix.sdk;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.cordova.CordovaPreferences;

/**
 * Sends its strings, named by the fields given, as one form POST to a path on the push server
 * that the PushServer preference names, off the main thread. Failures are only logged.
 */
public abstract class DordalixSDKPushNotificationSender extends AsyncTask<String, Void, Void> {

	private String TAG = "DordalixSDK";
	private final String url;
	private final String[] fields;

	protected DordalixSDKPushNotificationSender(CordovaPreferences preferences, String path, String... fields){
		this.url = preferences.getString("PushServer", "") + path;
		this.fields = fields;
	}

	@Override
	protected Void doInBackground(String... values) {
		try{
			Uri.Builder form = new Uri.Builder();
			for(int i = 0; i < fields.length; i++){
				form.appendQueryParameter(fields[i], values[i]);
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try(OutputStream out = connection.getOutputStream()){
				out.write(form.build().getEncodedQuery().getBytes("UTF-8"));
			}
			int code = connection.getResponseCode();
			connection.disconnect();
			if(code / 100 != 2){
				Log.d(TAG, "Push server refused " + url + ": " + code);
			}
		}catch(Exception e){
			Log.d(TAG, "Error: " + e);
		}
		return null;
	}
}
