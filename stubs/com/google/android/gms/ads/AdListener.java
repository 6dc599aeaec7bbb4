// Stand-in for the ad SDK's listener: the stand-in InterstitialAd never loads an ad, so it never
// calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only onAdClosed here; the library's AdListener also has onAdLoaded and onAdFailedToLoad.
	 */
	public void onAdClosed() {
	}
}
