/*
 * Robolectric tests that drive AppActivity through lifecycle calls, onBackPressed and the native
 * bridge. They judge the outcome by the log lines that the ad, sign-in and bridge classes write
 * and by the intents the activity starts. Each test gets a freshly launched activity from the
 * field initializers. Ad loads, caches and sign-in finish only when the main looper runs, so where
 * a test calls idle() decides whether a call finds them done or still pending.
 */
package com.game.candy.line.deluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/** Launched; the loads and the sign-in that launch began finish when the main looper idles. */
	private final ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).create().start().resume();
	private final AppActivity activity = game.get();

	/**
	 * Matches substrings across every tag; it is static because QuitDialogTest reuses it.
	 */
	static int count(String text) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.msg.contains(text)) n++;
		return n;
	}

	/**
	 * Runs all work posted to the main looper, which is where the Chartboost cache, both AdMob
	 * loads and the sign-in connection complete.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Calls the activity as native code does, through the bridge. */
	private static void call(String method, String params) throws Exception {
		// A null params string reaches the bridge as null, and the bridge then passes the method
		// an empty JSONObject.
		AndroidNDKHelper.RecieveCppMessage(method, params == null ? null : new JSONObject(params));
	}

	@Test
	public void launchShowsBottomBannerPreloadsAdsAndSignsIn() {
		AdView banner = (AdView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// Launch only starts each load, so before idling every load has been logged once and none
		// has finished.
		assertEquals(1, count("banner SMART_BANNER YOUR_ADMOB_BANNER_UNIT_ID loading"));
		assertEquals(1, count("interstitial YOUR_ADMOB_INTERSTITIAL_UNIT_ID loading"));
		assertEquals(1, count("app " + activity.getString(R.string.chartboost_app_id) + " signature " + activity.getString(R.string.chartboost_app_signature)));
		idle();
		assertEquals(1, count("INTERSTITIAL 'Default' CACHED"));
		assertTrue(activity.isSignedIn());

		game.pause().stop();
		assertFalse(banner.isEnabled());
		game.restart().resume();
		assertTrue(banner.isEnabled());
		game.pause().stop().destroy();
		assertEquals(1, count("banner SMART_BANNER destroyed"));
		// Two starts and two stops: the launch and the restart each start once, and each
		// pause().stop() stops once.
		assertEquals(2, count("onStart AppActivity"));
		assertEquals(2, count("onStop AppActivity"));
		assertEquals(1, count("onDestroy AppActivity"));
	}

	@Test
	public void loadInterstitialShowsOnlyACachedChartboostAdAndCachesAgain() throws Exception {
		call("LoadInterstitial", null);
		assertEquals(0, count("INTERSTITIAL 'Default' SHOWN"));
		// Two requests: one from launch and one from this call, which found nothing cached yet
		// because the looper has not run, so nothing showed.
		assertEquals(2, count("SHOULD REQUEST INSTERSTITIAL"));
		idle();
		call("LoadInterstitial", null);
		// After idling, the launch cache is ready, so this call shows it and requests a third
		// cache.
		assertEquals(1, count("INTERSTITIAL 'Default' SHOWN"));
		assertEquals(3, count("SHOULD REQUEST INSTERSTITIAL"));
	}

	@Test
	public void loadInterstitialAdmobTakesTurnsAdmobFirst() throws Exception {
		// With the static turn at 1 the calls go to AdMob, then Chartboost, then AdMob, as the
		// counts trace: AdMob 1, then Chartboost 1, then AdMob 2.
		ReflectionHelpers.setStaticField(AppActivity.class, "adMobTurn", 1);
		idle();
		call("LoadInterstitialAdmob", null);
		assertEquals(1, count("interstitial YOUR_ADMOB_INTERSTITIAL_UNIT_ID shown"));
		idle();
		call("LoadInterstitialAdmob", null);
		assertEquals(1, count("INTERSTITIAL 'Default' SHOWN"));
		idle();
		call("LoadInterstitialAdmob", null);
		assertEquals(2, count("interstitial YOUR_ADMOB_INTERSTITIAL_UNIT_ID shown"));
		assertEquals(1, count("INTERSTITIAL 'Default' SHOWN"));
	}

	@Test
	public void displayInterstitialShowsAFreshAdOnceItLoads() {
		idle();
		activity.displayInterstitial();
		// The interstitial loaded at launch is not shown here; an ad appears only when the load
		// this call posts completes on the next idle.
		assertEquals(0, count("interstitial YOUR_ADMOB_INTERSTITIAL_UNIT_ID shown"));
		idle();
		assertEquals(1, count("interstitial YOUR_ADMOB_INTERSTITIAL_UNIT_ID shown"));
	}

	@Test
	public void scoreReachesTheLeaderboardOnlyWhenSignedIn() throws Exception {
		// The 7 sent here must not reach the leaderboard. Only the score in SubmitScore's JSON is
		// submitted, once idle() has completed sign-in.
		AppActivity.sendToAndroidWidthHeight(7);
		idle();
		call("SubmitScore", "{\"score\": 42}");
		assertEquals(0, count("score 7 submitted"));
		assertEquals(1, count("score 42 submitted to " + activity.getString(R.string.number_guesses_leaderboard)));
	}

	@Test
	public void showMoreGamesOpensTheLeaderboardWhenSignedInElseSignsIn() throws Exception {
		call("showMoreGames", null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Two sign-ins: the one launch began, still pending, and one started by this call in place
		// of a leaderboard.
		assertEquals(2, count("signing in"));
		idle();
		call("showMoreGames", null);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(2, started.requestCode);
		assertEquals(activity.getString(R.string.number_guesses_leaderboard), started.intent.getStringExtra("leaderboard"));
	}

	@Test
	public void openRatePageOpensTheStoreElseTheWebPage() throws Exception {
		call("openRatePage", null);
		assertEquals("market://details?id=com.game.candy.line.deluxe", shadowOf(activity).getNextStartedActivity().getDataString());

		// From here Robolectric starts only intents that some registered activity resolves. Only
		// the browser's http filter is added, so the market URI fails and the web URI is started
		// instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("browser", "browser.Main");
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		packages.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		packages.addIntentFilterForActivity(browser, web);
		call("openRatePage", null);
		assertEquals("http://play.google.com/store/apps/details?id=com.game.candy.line.deluxe", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void endMeClosesAShowingInterstitialElseOpensTheQuitScreen() throws Exception {
		idle();
		call("LoadInterstitial", null);
		call("endMe", null);
		assertEquals(1, count("INSTERSTITIAL 'Default' CLOSED"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		// With nothing showing now, endMe starts quitdialog and finishes this activity.
		call("endMe", null);
		assertEquals(quitdialog.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backClosesAShowingInterstitialAndNeverLeaves() throws Exception {
		idle();
		call("LoadInterstitial", null);
		activity.onBackPressed();
		assertEquals(1, count("INSTERSTITIAL 'Default' CLOSED"));
		activity.onBackPressed();
		assertEquals(1, count("INSTERSTITIAL 'Default' CLOSED"));
		assertFalse(activity.isFinishing());
	}
}
