/*
 * Loads one DFP interstitial per instance for the given ad unit and shows it as soon as it loads;
 * when the load fails it calls callFallback on the static callback. The constructor makes the
 * whole request, so creating an instance is what starts an ad. Each new instance replaces the
 * static callback, so every listener reports to the one given most recently. isPreroll picks
 * whether the AdColony mediation extras use the preroll zone or the interstitial zone.
 */
package de.dordalix.sdk;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;

import de.dordalix.videoads.AdvertisementCallback;

import org.apache.cordova.CordovaPlugin;

public class DordalixSDKInterstitial extends CordovaPlugin {
 
	private String TAG = "DordalixSDK";
    private DordalixSDKModel model;
    private PublisherInterstitialAd mainInterstitial;   
    public static AdvertisementCallback callback;
    private final String id;
    private boolean isPreroll;
  


    /**
     * Leaves model and the ad null, so show on such an instance returns false.
     */
    public DordalixSDKInterstitial(){
        id = "none";
    }

    public DordalixSDKInterstitial(DordalixSDKModel model, String id, AdvertisementCallback callback ){
        this.model = model;
        this.id = id;
        // Matched by string: any id equal to the preroll id is treated as a preroll.
        this.isPreroll = id.equals(model.prerollId);
        DordalixSDKInterstitial.callback = callback;
    	mainInterstitial = new PublisherInterstitialAd(model.activity);
        setUp(mainInterstitial, id);
           
    }
    

    
    private boolean setUp(final PublisherInterstitialAd reference, final String id){
	    	   
    	reference.setAdUnitId(id);
    	
    	Log.d(TAG, id);
    	
    	reference.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            	
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            	 Log.d(TAG,"onAdFailedToLoad: " +  errorCode);
                 // Code to be executed when an ad request fails.
                 String msg = "";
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
                 
                 Log.d(TAG,  msg);
                 // The fallback runs for every error code, including no fill (3).
                 callback.callFallback();
            }
           
            @Override
            public void onAdLoaded() {
            	Log.d(TAG, "interstitial ad load successfull");   
            
            	 // Both branches show the ad; the adapter name is logged only when AdColony served
            	 // it.
            	 if(reference.getMediationAdapterClassName()!=null && reference.getMediationAdapterClassName().equals("com.jirbo.adcolony.AdColonyAdapter")){
		            	Log.d(TAG,reference.getMediationAdapterClassName());
		            	show();	
                    }else{
                    	show();	
                    }
            	
            }
        });
    	
    	requestNewInterstitial(reference);
	   	
	    return true;
    }

    public boolean show(){
    	 try{
    		if(mainInterstitial!=null){
    			
    	    	PublisherInterstitialAd ad = null;
    	    	// When the ad has not loaded, show does nothing and returns false; any exception
    	    	// also gives false.
    	    	if(mainInterstitial.isLoaded()){
    	    		ad = mainInterstitial;
    	    	}

    	    	if(ad!=null){
    	    		ad.show();
    	    		// Counted only after show was called.
    	    		model.appsFlyer.trackEvent("MediaAdDisplayed");
    	    		Log.d(TAG, "rund and show");
    	    		return true;
    	    	}
    	    	
    		}
    		
    	}catch(Exception e){
    		Log.d(TAG, "Error" + e);
    	}
    	
    	return false;
    }
 

    private void requestNewInterstitial(PublisherInterstitialAd ad) {
    	
    	Log.d(TAG,"request ne winterstitial");
    	
    	// Must run before the extras bundle is built. The preroll asks for the preroll zone.
    	AdColonyBundleBuilder.setZoneId(isPreroll ? model.prerollAdcolonyId : model.interstitialAdcolonyId);
    	
       PublisherAdRequest adRequest = new PublisherAdRequest.Builder()                 
              .addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
              .setPublisherProvidedId(model.gameName) 
              .addCustomTargeting("app_game", model.gameName + "_Android")
              .build();

        ad.loadAd(adRequest);
    }
  
   
}
