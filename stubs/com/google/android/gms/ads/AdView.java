// Stand-in for AdMob's banner view (no ad network here): it takes the size of its AdSize, a load
// completes later on the main looper, and each step is logged under the tag "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth(adSize.widthDp < 0 ? getResources().getDisplayMetrics().widthPixels : (int) (adSize.widthDp * density));
		setMinimumHeight((int) (adSize.heightDp * density));
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "banner " + adSize + " " + adUnitId + " loading");
		// Always succeeds, so onAdFailedToLoad never fires, unlike AdMob, where a request can
		// fail.
		new Handler(Looper.getMainLooper()).post(() -> {
			Log.i("AdMob", "banner " + adSize + " " + adUnitId + " loaded");
			if (adListener != null) adListener.onAdLoaded();
		});
	}

	public void pause() {
		Log.i("AdMob", "banner " + adSize + " paused");
	}

	public void resume() {
		Log.i("AdMob", "banner " + adSize + " resumed");
	}

	public void destroy() {
		Log.i("AdMob", "banner " + adSize + " destroyed");
	}
}
