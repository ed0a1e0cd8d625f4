package de.dordalix.sdk;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.apache.cordova.PluginResult;

/**
 * Each show builds a new smart banner and adds it over the activity content view.
 */
public class DordalixSDKBanner implements AppEventListener{
   
    private DordalixSDKModel model;

    private PublisherAdView adView; 
    private String TAG = "DordalixSDK - Banner";
	/**
	 * Stays 0 for top placement, so JavaScript then receives a height of 0.
	 */
	private int bannerHeight = 0;
	
	
    public DordalixSDKBanner(DordalixSDKModel model){
        this.model = model;

    	
    }
    
    protected ViewGroup getViewGroup() {
		return model.activity.getWindow().getDecorView().findViewById(android.R.id.content);
	}
    
    public void onAppEvent(String name, String info) { // You get notified when an app event is received.
        Log.d("dordalixSDK", "Banner app event: "+ name +". " + info);
    }
    
    /**
     * Needs an earlier show, or adView is null. The view is destroyed and hidden but not removed
     * from its parent.
     */
    public void hide() { 
		adView.destroy();
		adView.setVisibility(View.GONE);

    }
    
	public boolean show() {
		
		
    	// Hides the banner that an earlier call left, so one hide clears the screen.
    	if(adView != null){
    		hide();
    	}
    	adView = new PublisherAdView(model.activity.getApplicationContext());
		adView.setAdSizes(AdSize.SMART_BANNER);
		
		Log.d(TAG,"bannerId: " + model.bannerId );

		adView.setAdUnitId(model.bannerId);
		adView.setAppEventListener(this); 
		adView.setAdListener(new AdListener(){
			
	        @Override
	        public void onAdLoaded() {
	        	Log.d(TAG,"onAdLoaded whoop" );
						    
	            // Code to be executed when an ad finishes loading.
		    	PluginResult res = new PluginResult(PluginResult.Status.OK, bannerHeight); 
				// Keeping the callback open lets each later banner load report to the same init
				// callback.
				res.setKeepCallback(true);
				model.callbackContext.sendPluginResult(res);	            
				
				model.appsFlyer.trackEvent("MediaAdDisplayed");
	        }

	        @Override
	        public void onAdFailedToLoad(int errorCode) {
	            Log.d(TAG,"onAdFailedToLoad: " +  errorCode);
	            // Code to be executed when an ad request fails.
	            String msg = "";
	            // Codes 0 to 3 match the AdRequest ERROR_CODE constants. Any other code logs an
	            // empty message.
	            if(errorCode==0){
	            	msg = "ERROR_CODE_INTERNAL_ERROR";
	            }
	            if(errorCode==1){
	            	msg = "ERROR_CODE_INVALID_REQUEST";
	            }
	            if(errorCode==2){
	            	msg = "ERROR_CODE_NETWORK_ERROR";
	            }
	            if(errorCode==3){
	            	msg = "ERROR_CODE_NO_FILL";
	            }
	            
	            Log.d(TAG,"onAdFailedToLoad: " +  msg);
	        }

	        @Override
	        public void onAdOpened() {
	        	Log.d(TAG,"onAdOpened" );
	            // Code to be executed when an ad opens an overlay that
	            // covers the screen.
	        }

	        @Override
	        public void onAdClosed() {
	        	Log.d(TAG,"onAdClosed" );
	            // Code to be executed when the user is about to return
	            // to the app after tapping on an ad.
	        }
	        
	        @Override
	        public void onAdLeftApplication() {
	        	 Log.d(TAG,"onAdLeftApplication" );
	            // Code to be executed when the user has left the app.
	        }
	    });
		
		// The game name doubles as the publisher-provided id.
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().setPublisherProvidedId(model.gameName).build();

		
		ViewGroup mView = getViewGroup();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		AdSize size = adView.getAdSize();
		
		
		// place the banner at the bottom by pushing it down with a top margin
		if(model.isBottom){
			// Pushes the banner to the bottom edge, e.g. bottom 1920 and height 150 give a top
			// margin of 1770.
			params.topMargin = mView.getBottom() -  size.getHeightInPixels(model.activity.getApplicationContext());
			
			Log.d(TAG,"BANNER HEIGHTSCREN22 : " +  mView.getHeight());
			Log.d(TAG,"BANNER BOTTOM : " + mView.getBottom());
			bannerHeight = size.getHeightInPixels(model.activity.getApplicationContext());
			Log.d(TAG,"BANNER SIZE: " +  size.getHeightInPixels(model.activity.getApplicationContext()));
		}
			
		mView.addView(adView, params); 
		
		adView.loadAd(adRequest);

		return true;

    	
    }
   
}
