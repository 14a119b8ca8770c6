// Stand-in for AdMob's InterstitialAd (no ad network here): a load completes later on the main
// looper, and show() logs the ad under the tag "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "interstitial " + adUnitId + " loading");
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (adListener != null) adListener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Opens nothing and calls no listener; AdMob shows a full-screen ad and calls onAdOpened and
	 * onAdClosed.
	 */
	public void show() {
		Log.i("AdMob", "interstitial " + adUnitId + " shown");
	}
}
