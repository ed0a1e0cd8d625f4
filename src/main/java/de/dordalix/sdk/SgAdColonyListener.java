package de.dordalix.sdk;

import android.util.Log;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

import org.apache.cordova.PluginResult;

/**
 * Registers itself with AdColony and reports each V4VC reward to JavaScript, keeping the
 * callback open: a reward that succeeded as OK, one that failed as an error.
 */
public class SgAdColonyListener implements AdColonyV4VCListener {

	private static String TAG = "SgAdColony";

	/**
	 * initAdColony runs again on each interstitial: the listener that an earlier run registered
	 * is replaced, so that each reward is reported once.
	 */
	private static SgAdColonyListener registered;

	private SgAdColonyModel model;

	public SgAdColonyListener(SgAdColonyModel model){
		this.model = model;
		AdColony.removeV4VCListener(registered);
		registered = this;
		AdColony.addV4VCListener(this);
	}

	public void onAdColonyV4VCReward(AdColonyV4VCReward reward){
		Log.d(TAG, "reward: " + reward.name() + " " + reward.success());
		PluginResult res = new PluginResult(reward.success() ? PluginResult.Status.OK : PluginResult.Status.ERROR, reward.name());
		res.setKeepCallback(true);
		model.callbackContext.sendPluginResult(res);
	}
}
