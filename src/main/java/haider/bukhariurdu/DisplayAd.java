/*
 * Creates one interstitial ad, starts loading it, and loads a fresh one each time the user closes
 * it, through the AdListener. requestNewInterstitial builds a default AdRequest and shows the ad
 * only if it already reports loaded.
 */
package haider.bukhariurdu;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DisplayAd {
	InterstitialAd instAd;

	public InterstitialAd create(final Context context) {
		System.out.println("Inside displayAd..................");
		instAd = new InterstitialAd(context);
		instAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		instAd.setAdListener(new AdListener() {
	        @Override
	        public void onAdClosed() {
	            requestNewInterstitial();
	           
	        }
	    });
		requestNewInterstitial() ;
		// The caller gets the same instance that the listener reloads.
		return instAd;
	}// ----------

	

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		instAd.loadAd(adRequest);
		
        if (instAd.isLoaded()) instAd.show();
        
	    
	}
}// -----------------------------------------------------------------------------
