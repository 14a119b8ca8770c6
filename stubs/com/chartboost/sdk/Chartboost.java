// Stand-in for the Chartboost SDK (no ad network here): a cache completes later on the main
// looper, a shown interstitial stays showing until onBackPressed closes it, and the delegate is
// asked before caching and showing and told after. Steps are logged under the tag "Chartboost".
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final String DEFAULT_LOCATION = "Default";
	private static Chartboost shared;
	private ChartboostDelegate delegate;
	private final Set<String> cached = new HashSet<>();
	private String showing;

	public static Chartboost sharedChartboost() {
		if (shared == null) shared = new Chartboost();
		return shared;
	}

	/** Binds the SDK to a new host activity: nothing is cached or showing in it yet. */
	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
		cached.clear();
		showing = null;
		Log.i("Chartboost", "onCreate " + activity.getClass().getSimpleName() + " app " + appId + " signature " + appSignature);
	}

	public void startSession() {
		Log.i("Chartboost", "session started");
	}

	public void cacheInterstitial() {
		cacheInterstitial(DEFAULT_LOCATION);
	}

	public void cacheInterstitial(final String location) {
		// Every cache succeeds, so didFailToLoadInterstitial is never called, unlike the
		// Chartboost SDK, which reports a failed load there.
		if (!delegate.shouldRequestInterstitial(location)) return;
		new Handler(Looper.getMainLooper()).post(() -> {
			cached.add(location);
			delegate.didCacheInterstitial(location);
		});
	}

	public boolean hasCachedInterstitial() {
		return cached.contains(DEFAULT_LOCATION);
	}

	public void showInterstitial() {
		if (!cached.contains(DEFAULT_LOCATION) || !delegate.shouldDisplayInterstitial(DEFAULT_LOCATION)) return;
		cached.remove(DEFAULT_LOCATION);
		showing = DEFAULT_LOCATION;
		delegate.didShowInterstitial(DEFAULT_LOCATION);
	}

	/** Closes a showing interstitial: true when there was one. */
	public boolean onBackPressed() {
		if (showing == null) return false;
		String location = showing;
		showing = null;
		delegate.didDismissInterstitial(location);
		delegate.didCloseInterstitial(location);
		return true;
	}

	public void onStart(Activity activity) {
		Log.i("Chartboost", "onStart " + activity.getClass().getSimpleName());
	}

	public void onStop(Activity activity) {
		Log.i("Chartboost", "onStop " + activity.getClass().getSimpleName());
	}

	public void onDestroy(Activity activity) {
		Log.i("Chartboost", "onDestroy " + activity.getClass().getSimpleName());
	}
}
