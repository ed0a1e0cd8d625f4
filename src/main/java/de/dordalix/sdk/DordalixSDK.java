/*
 * Cordova plugin that turns JavaScript actions into ad, tracking and push-notification calls, all
 * run on the UI thread from execute. init must come first: it builds the shared DordalixSDKModel,
 * the AppsFlyer tracker, the banner and the AdColony wrapper, and at once requests a preroll
 * interstitial. showPreroll and showInterstitial set state before loading. When an interstitial
 * fails to load it calls back into callFallback, which reads state to pick the matching AdColony
 * zone. Push-notification actions hand their values to sender tasks built with the plugin's
 * preferences, and pause and resume are passed on to AdColony.
 */
package de.dordalix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.jirbo.adcolony.AdColony;

import de.dordalix.videoads.AdvertisementCallback;
import de.dordalix.videoads.videoplayerapp.MyActivity;

import java.util.Locale;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/*
 * 
 *  execute: config:
 *  0  bannerId,
 *  1  isBottom
 *  2  prerollId,
 *  3  prerollFBfallbackId
 *  4  prerollAdcolonyId
 *  5  interstitialId
 *  6  interstitialFBfallbackId
 *  7  interstitialAdcolonyId
 *  8 appsFlyerId
 *  9 adcolonyId
 *  10 adcolonytags
 *  
 */
public class DordalixSDK extends CordovaPlugin implements AdvertisementCallback {

	
	/**
	 * Created anew by each init and shared by the banner, tracker and interstitials; it is null
	 * until init, so the other actions fail until then.
	 */
	private DordalixSDKModel model;
    private DordalixSDKInterstitial interstitial;

    /**
     * Built by init; showInterstitial configures it again before each load.
     */
    private SgAdColony adcolony;
    
    private final int PREROLL = 1;
    private final int INTERSTITIAL = 2;
    
    /**
     * Which kind of ad was last requested; callFallback reads it to choose the AdColony zone. It
     * starts as PREROLL, matching the load that init starts.
     */
    private int state = PREROLL;

    private DordalixSDKBanner banner;

    private String TAG="DordalixSDK";
	/**
	 * execute always returns true at once. Unknown actions are only logged; an exception that
	 * reaches it is logged and reported to the callback as an error.
	 */
	@Override
	public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext)
	{
      // Wrapping the whole dispatch keeps banner views being added and removed on the thread that
      // owns them.
      final Runnable runnable = new Runnable() {
           public void run() {
             try{

             Log.d(TAG," 2 action: "+action);
             
             if(action.equals("showBanner")){

 				// banner is null until init has run. The exception that causes is caught below,
 				// logged and reported.
 				banner.show();

             }else if(action.equals("hideBanner")){

          	    banner.hide();
              
              }else if(action.equals("init")){

     			/*
    				config:
    				0  bannerId,
    	 			1  isBottom
    				2  prerollId,
    	 			3  prerollFBfallbackId
    	 			4  prerollAdcolonyId
    				5  interstitialId
    				6  interstitialFBfallbackId
    				7  interstitialAdcolonyId
    				8 appsflyer id 
    				9 adcolony id
    				10 adcolony tags
    			*/
         		init(args, callbackContext);
         		
             }else if(action.equals("showInterstitial")){
            	 // The interstitial ad unit id comes from the call's first argument, not from
            	 // model.interstitialId.
            	 String id = args.getString(0);
            	 showInterstitial(id);
            	 
             }else if(action.equals("showPreroll")){
            	 showPreroll();
            	  
            	
                 
             }else if (action.equals("trackEvent")) {
                 trackEvent(args);
            	 
             }else if (action.equals("gcmRegister")) {
                 gcmRegister(args); 
            	 
             }else if (action.equals("gcmLevelUp")) {
                 gcmLevelUp(args);
            	 
             }else if(action.equals("gcmNotifikation")){
                 gcmNotifikation(args);
            	 
             }else if (action.equals("getAdvertisingId")){
            	 getAdvertisingId(callbackContext);
            	 
             }else if(action.equals("showCoinNotification")){
            	 
            	 showCoinNotification(args); 
                 
             }else{
            	 Log.d(TAG,"dont know: " + action); 
             }
          
        } catch (Exception e) {
            Log.d(TAG, "Error " + e);
            callbackContext.error("Error " + e);
        }
          
        }};
        
        
         // execute returns before the action has run, so results reach JavaScript only through the
         // callback.
         cordova.getActivity().runOnUiThread(runnable);
        
        return true;
	}
	
	/**
	 * Builds a new model on every call. args must hold 11 strings in the order listed above. Any
	 * missing entry aborts with false, reports the error to the callback and leaves the model
	 * partly filled.
	 */
	private boolean init(final JSONArray args, final CallbackContext callbackContext){
		
		try{
		
			model = new DordalixSDKModel();
			
			// Uses the last package segment, e.g. de.dordalix.bb gives bb.
			model.gameName = cordova.getActivity().getPackageName().substring(cordova.getActivity().getPackageName().lastIndexOf('.') + 1);	  
			String custParams = "&cust_params=app_game=\u200B" + model.gameName;
			Log.d(TAG,"GameName: " + custParams);
		
		    // Kept for the whole session: banner loads report through this same callback, and the
		    // AdColony model is given it too.
		    model.callbackContext = callbackContext;
		    
		    model.activity = cordova.getActivity();
		    model.bannerId = args.getString(0);
	 		// Only the exact string "true" selects the bottom position; "True" or "1" give false.
	 		model.isBottom = args.getString(1).compareTo("true") == 0;
	 		model.prerollId = args.getString(2);
	 		Log.d(TAG,"Preroll id: " + model.prerollId);
	 		model.prerollFallbackId = args.getString(3);
	 		model.prerollAdcolonyId = args.getString(4);
	 		model.interstitialId = args.getString(5);
	 		model.interstitialFallbackId = args.getString(6);
	 		model.interstitialAdcolonyId = args.getString(7);
	 		// Must be set before the tracker below is built, since its constructor reads
	 		// appsFlyerId.
	 		model.appsFlyerId = args.getString(8);
	 		
		    // Building the tracker registers the key and sends an open event, so each init sends
		    // one.
		    model.appsFlyer = new DordalixSDKAF(model);
		    
		    //the video player activity reports back through these callbacks
		    MyActivity.callback = this;
		    
	 		banner = new DordalixSDKBanner(model);
	 		// Entry 8 doubles as the AdColony options string, 9 is the app id and 10 a list of
	 		// zone ids split on '|', which is escaped because split takes a regex; e.g. "z1|z2"
	 		// gives {"z1","z2"}. The constructor configures AdColony at once.
	 		adcolony = new SgAdColony(model.activity, model.appsFlyer ,model.callbackContext, args.getString(8) ,args.getString(9) , args.getString(10).split("\\|"));
	 		
	 		// Starts loading the preroll right away; the instance shows itself once loaded and is
	 		// not kept here.
	 		new DordalixSDKInterstitial(model, model.prerollId, this);
		
			Log.d(TAG, "init done on Java side!");
		
			
		}catch(Exception e){
			Log.d(TAG,"Error: " + e);
			callbackContext.error("Error: " + e);
			return false;
		}
		
		return true;
	}
    
	public void testHomeAds(){
		
		Log.d(TAG, "testHomeAds");
		
		MyActivity.videoAdURL = "http://pubads.g.doubleclick.net/gampad/ads?sz=400x300&iu=/YOUR_NETWORK_CODE/Native_Android_Wrapper_PopUp_video&ciu_szs&impl=s&gdfp_req=1&env=vp&output=xml_vast2&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]";
		Intent intent = new Intent(cordova.getActivity(), MyActivity.class);
		cordova.getActivity().startActivity(intent);
		
		Log.d(TAG, "testHomeAds end"); 
	
	}
	

	/**
	 * Expects the event name, then its value, in args. Before init, model is null and the error is
	 * only logged; no result goes to the callback.
	 */
	public void trackEvent(JSONArray args){
		try
        {
				String eventName = args.getString(0);
				String valueString = args.getString(1);

				model.appsFlyer.trackEvent(eventName, valueString);
        }catch(Exception e){
        	Log.d(TAG, "Error: " + e);
        }		
	}
	
   /**
    * Sends the push token with the game name, tablet flag, platform, version and the device's
    * country and language, in that order, all as strings; errors are only logged.
    */
   public void gcmRegister(JSONArray args){
   	try
         {
   			String token = args.getString(0);
   			String gameName = model.gameName;
   			boolean isTablet = args.getBoolean(1);
   			String platform = args.getString(2);
   			String version = args.getString(3);
   			// Country and language come from the device's default locale, not from the caller;
   			// e.g. a German locale gives DE and de.
   			String locale = Locale.getDefault().getCountry(); 
   			String lang = Locale.getDefault().getLanguage();  	
   			
   			Log.d(TAG,"token: " + token);
   			Log.d(TAG,"gamename: " + gameName);
   			Log.d(TAG,"isTablet: " + isTablet);
   			Log.d(TAG,"platform: " + platform);
   			Log.d(TAG,"version: " + version);
   			Log.d(TAG,"locale: " + locale);
   			Log.d(TAG,"lang: " + lang);
   			
   			DordalixSDKPushNotificationRegister sender = new DordalixSDKPushNotificationRegister(preferences);
   			// "" + isTablet turns the flag into "true" or "false".
   			sender.execute(new String[]{token, gameName, "" + isTablet, platform, version , locale, lang});
   			
         }catch(Exception e){
         	Log.d(TAG, "Error: " + e);
         }		
   }
   
   public void gcmLevelUp(JSONArray args){
          	
   	try
          {
   			String token = args.getString(0);
   			// getInt also accepts a numeric string, so 7 or "7" both become "7".
   			String level = "" + args.getInt(1);

   			Log.d(TAG,"token: " + token);
   			Log.d(TAG,"Level: " + level);
   			DordalixSDKPushNotificationLevelUp sender = new DordalixSDKPushNotificationLevelUp(preferences);
   			sender.execute(new String[]{token, level});
   			
          }catch(Exception e){
          	Log.d(TAG, "Error: " + e);
          }		
   }
   
   
   /**
    * getAdvertisingIdInfo blocks and is not allowed on the main thread, hence the worker thread.
    * On failure the callback gets the error.
    */
   public void getAdvertisingId(final CallbackContext callback){
	  
	   final Activity ac = cordova.getActivity();
	   final Runnable runnable = new Runnable() {
           public void run() {
             try{
               
	   			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ac);
	   			
	   			Log.d(TAG, "ADVERTISEMENT ID: " + adInfo.getId());         	
	   			// The callback is answered from the worker thread here, not from the UI thread.
	   			callback.success(adInfo.getId());
	   				
	         }catch(Exception e){
	        	 Log.d(TAG, "Error " + e);
	        	 callback.error("Error " + e);
	         }
        }
   };
		
   new Thread(runnable).start();

   }
   
   
   

   public void showCoinNotification(JSONArray args){
	      try
          {
			String text = args.getString(0);
			
			Log.d(TAG,"text: " + text);
	         
	         NotificationBox.create(cordova.getActivity(), text).show();
			
          } catch(Exception e){
          	Log.d(TAG, "Error: " + e);
          }		
      }


	   
   public void gcmNotifikation(JSONArray args){
      	try
            {
      			String token = args.getString(0);
      			String date = args.getString(1);

      			
      			Log.d(TAG,"token: " + token);
      			Log.d(TAG,"date: " + date);
      			
      			DordalixSDKPushNotificationArrived sender = new DordalixSDKPushNotificationArrived(preferences);
      			sender.execute(new String[]{token, date});
      			
            }catch(Exception e){
            	Log.d(TAG, "Error: " + e);
            }		
      }

    /**
     * Looks the name up in the application's own package; getIdentifier gives 0 when nothing
     * matches.
     */
    private static int getResourceId(String name, String kind, Activity app) {
        String package_name = app.getApplication().getPackageName();
        Resources resources = app.getApplication().getResources();
      return  resources.getIdentifier(name, kind, package_name);
    }
    
     @Override
     public void trackAdEvent() {
    	 // Counted with the value "0" through the one-argument overload.
    	 model.appsFlyer.trackEvent("MediaAdDisplayed");
     }
    
     @Override
     public void callFallback() {
    	 // state only ever holds these two values, so each failure goes to one AdColony zone: the
    	 // preroll's or the interstitial's.
    	 switch(state){
    	 	case PREROLL: 	
    	 		showAdcolonyPreroll();
    	 		break;
    	 	case INTERSTITIAL:
    	 		showAdcolonyInterstitial();
    	 		break;
    	 }
     }
    
    private void showPrerollFallback(){
    	Log.d(TAG, "showPrerollFallback");
    	MyActivity.videoAdURL = model.prerollFallbackId;
    	Intent intent = new Intent(cordova.getActivity(), MyActivity.class);
		cordova.getActivity().startActivity(intent);
    }
    
    private void showPreroll(){
    	// Set before loading, because a failed load calls callFallback, which reads state.
    	state = PREROLL;
    	// Starts a new load on each call; the ad shows itself when loaded.
    	new DordalixSDKInterstitial(model, model.prerollId, this);
    }
    
    private void showAdcolonyPreroll(){
    	adcolony.show(model.prerollAdcolonyId);
    }
    
    /**
     * Configures AdColony again, then builds a fresh interstitial that shows itself once loaded.
     * A failed one falls back to the interstitial's AdColony zone.
     */
    private void showInterstitial(String id){
    	Log.d(TAG,"id is: " + id);
    	state = INTERSTITIAL;
    	adcolony.initAdColony();
        new DordalixSDKInterstitial(model, id, this);
    }
  
    
    private void showInHouseAdInterstitialVideo(){
    	MyActivity.videoAdURL = model.interstitialId;
    	Intent intent = new Intent(cordova.getActivity(), MyActivity.class);
		cordova.getActivity().startActivity(intent);
    }
    
	private void showAdcolonyInterstitial(){
       adcolony.show(model.interstitialAdcolonyId);
    }
    
  
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) model.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection still being set up counts as online; no active network gives false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    

	@Override
    public void onPause(boolean multitasking) {
        super.onPause(multitasking);
       // Pauses AdColony through its static call, so its playback follows the activity lifecycle.
       AdColony.pause();
    }
	
    @Override
    public void onResume(boolean multitasking) {
        super.onResume(multitasking);
        // Resumes AdColony with the current activity.
        AdColony.resume(cordova.getActivity());
    }
}
