// Stand-in for AdMob's AdListener: told when an ad has loaded.
package com.google.android.gms.ads;

/**
 * Has only two callbacks; AdMob's class also has onAdOpened, onAdClosed and onAdLeftApplication.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
