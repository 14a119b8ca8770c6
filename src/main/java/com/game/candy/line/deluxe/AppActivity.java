package com.game.candy.line.deluxe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.json.JSONObject;

/**
 * Host activity for the game. It receives calls from native code and drives the AdMob banner and
 * interstitials, Chartboost interstitials and the Play Games leaderboard.
 */
public class AppActivity extends BaseGameActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    private String scoreLogTag = "0";
	private AdView adView = null;
	private FrameLayout adViewLayout = null;
	private static   String MOBILE_CORE_KEY="YOUR_MOBILE_CORE_KEY";
	static AppActivity me;
	static Context mContext;
	private static final String Ad_Mob_Banner = "YOUR_ADMOB_BANNER_UNIT_ID";
	private static int adMobTurn=1;
	private Chartboost cb;
	public FrameLayout.LayoutParams layoutparams;
	private InterstitialAd interstitial;
	private static int myscore=0;
	
	private static final String LOG_CHARTBOOST = "Chartboost";
	private static final String LOG_ADMOB = "Google AdMob";
	public static final boolean AD_MOB_DEBUG = true;
	private static final String Ad_Mob_Inter=  "YOUR_ADMOB_INTERSTITIAL_UNIT_ID" ;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Registers this activity so calls from native code reach the public methods below that
		// take a JSONObject.
		AndroidNDKHelper.SetNDKReciever(this);
		// Static handles used by the static score method. Each new instance overwrites them, so
		// the last created activity receives those calls.
		me= this;
		mContext=this;
		
		
		// Preloads an AdMob interstitial so that LoadInterstitialAdmob finds a non-null
		// interstitial on its first call.
		loadAd();
		this.adView = new AdView(this);
		// Sets the ad unit ID.
		adView.setAdUnitId(Ad_Mob_Banner);

		// Sets the ad size.
		adView.setAdSize(AdSize.SMART_BANNER);

		// The banner is sized to its content and pinned to the bottom centre, over the game view.
		layoutparams = new FrameLayout.LayoutParams(AdView.LayoutParams.WRAP_CONTENT,                                                  AdView.LayoutParams.WRAP_CONTENT,
                 												Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

		AdRequest adRequest_banner = new AdRequest.Builder().build();
		adView.loadAd(adRequest_banner);
		// Adds the AdView to the activity.
		addContentView(adView,layoutparams);

		// The listener only re-enables the view on load. A failed load leaves the banner as it is.
		adView.setAdListener(new AdListener() { 
			public void onAdLoaded() {
				adView.setEnabled(true);
			}
			public void onAdFailedToLoad(int error) {
			}
		});
 
		
		// Create the Chartboost instance
		cb = Chartboost.sharedChartboost();

		// The Chartboost app id and signature come from string resources, not from constants in
		// this class.
		String appId = getResources().getString(R.string.chartboost_app_id);
		String appSignature = getResources().getString(R.string.chartboost_app_signature);
		// Call the onCreate() method and start a new session
		cb.onCreate(this, appId, appSignature, chartBoostDelegate);
		// The session must start before caching so that the first LoadInterstitial call can find a
		// cached ad.
		cb.startSession();
		cb.cacheInterstitial();
		
		// Sign-in starts at launch, so a leaderboard submit can succeed without the player first
		// opening the leaderboard.
		beginUserInitiatedSignIn();
	}
	/**
	 * Maps AdMob error codes 0 to 3 to text. Any other code gives an empty string.
	 */
	private String getErrorReason(int val){
		String errorReason = "";
		switch (val){
			case 0:
				errorReason = "Internal error";
				break;
			case 1:
				errorReason = "Invalid request";
				break;
			case 2:
				errorReason = "Network Error";
				break;
			case 3:
				errorReason = "No fill";
				break;
		}
		return errorReason;
	}
	/**
	 * Every should* callback returns true, so Chartboost may request and show at any location,
	 * including in the first session.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {
	    
	    /*
		 * Chartboost delegate methods
		*/
			

		
	       //   DISPLAY INTERSTITIAL
		
	    @Override
	    public boolean shouldDisplayInterstitial(String location) {
	        Log.i(LOG_CHARTBOOST, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
	        return true;
	    }
	    
	    //Called before requesting an interstitial via the Chartboost API server.
	    @Override
	    public boolean shouldRequestInterstitial(String location) {
	        Log.i(LOG_CHARTBOOST, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
	        return true;
	        
	    }
	    
	    @Override
	    public void didCacheInterstitial(String location) {
		    Log.i(LOG_CHARTBOOST, "INTERSTITIAL '" + location + "' CACHED");				
	    }
		    //interstitial request fails
	    @Override
	     public void didFailToLoadInterstitial(String location){
		    Log.i(LOG_CHARTBOOST, "INTERSTITIAL '" + location + "' REQUEST FAILED");
	     }
	    
	    //interstitial is dismissed; cache the next one
	    @Override
	    public void didDismissInterstitial(String location) {
	        // Re-caches the same location so that the next show has an ad ready.
	        cb.cacheInterstitial(location);
	        Log.i(LOG_CHARTBOOST, "INTERSTITIAL '" + location + "' DISMISSED");
	    }
	    
	    //interstitial is closed
	    @Override
	    public void didCloseInterstitial(String location) {
	        Log.i(LOG_CHARTBOOST, "INSTERSTITIAL '" + location + "' CLOSED");
	    }
	    
	    /*
	     * User clicked on the interstitial
	     */
	    @Override
	    public void didClickInterstitial(String location) {
	        Log.i(LOG_CHARTBOOST, "DID CLICK INTERSTITIAL '" + location + "'");
	    }
	    
	    /*
	     * Interstitial has been shown.
	     */
	    @Override
	    public void didShowInterstitial(String location) {
	        Log.i(LOG_CHARTBOOST, "INTERSTITIAL '" + location + "' SHOWN");
	    }
	    
	    @Override
	    public boolean shouldRequestInterstitialsInFirstSession()
	    {
	        return true;
	    }
	    
	    
	    /*
	     *   DISPLAY MORE APPS
	     */
	    //Called before requesting More Apps via the Chartboost API server.
	    @Override
	    public boolean shouldRequestMoreApps() {
	        return true;
	    }
	    
	    @Override
	    public boolean shouldDisplayLoadingViewForMoreApps()
	    {
	        return true;
	    }

	    
	    @Override
	    public boolean shouldDisplayMoreApps() {
	        Log.i(LOG_CHARTBOOST, "SHOULD DISPLAY MORE APPS?");
	        return true;
	    }
	    //Called if the More Apps page request fails.
	    @Override
	     public void didFailToLoadMoreApps(){
	    	 Log.i(LOG_CHARTBOOST, "MORE APPS REQUEST FAILED");
	     }
	    
	    @Override
	    public void didCacheMoreApps()
	    {
	        Log.i(LOG_CHARTBOOST, "MORE APPS CACHED");
	    }
	    
	    //The More Apps page has been dismissed.
	    @Override
	    public void didDismissMoreApps()
	    {
	        Log.i(LOG_CHARTBOOST, "MORE APPS DISMISSED");
	    }
	    
	    //The More Apps page has closed.
	    @Override
	    public void didCloseMoreApps() {
	        Log.i(LOG_CHARTBOOST, "MORE APPS CLOSED");
	    }
	    
	    
	    //User clicked on the More Apps page
	    @Override
	    public void didClickMoreApps() {
	        Log.i(LOG_CHARTBOOST, "MORE APPS CLICKED");
	    }
	    
	    @Override
	    public void didShowMoreApps()
	    {
	        Log.i(LOG_CHARTBOOST, "MORE APPS SHOWED");
	    }
	    
	};
	
	 /**
	  * Replaces the shared interstitial field and shows the ad as soon as it loads. After a show
	  * or a failure, loadAd replaces the field again with a fresh preload.
	  */
	 public void displayInterstitial() {
		// Create the interstitial
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(Ad_Mob_Inter);
 
		// Create ad request
		AdRequest adRequest = new AdRequest.Builder().build();
 
		// Begin loading your interstitial
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() { 
			public void onAdLoaded() {
				// The listener reads the field, not a local variable, so it checks whichever
				// interstitial the field holds at that moment.
				if (interstitial.isLoaded()) {
					interstitial.show();
					//Request another interstitial
					loadAd();

				}
				
			}
			public void onAdFailedToLoad(int error) {
				loadAd();

			}
		});
 
	}
	 
	 public void SubScore(int ScoreInt) 
	 {
	 	 sendToAndroidWidthHeight(ScoreInt);
	 }
	 
	    /**
	     * The UI-thread runnable submits its own copy of the score, so a later call does not
	     * overwrite it. The score is only submitted when signed in; otherwise it is silently dropped.
	     */
	    public static void sendToAndroidWidthHeight(final int score) {
	    	myscore = score;
	    	((AppActivity) mContext).runOnUiThread(new Runnable() { 
	        public void run() {
	        	
				if (((AppActivity) mContext).isSignedIn())
				{
                    /////// Submit HighScores /////////////////////
                    Games.Leaderboards.submitScore(((AppActivity) mContext).getApiClient(),
                            ((AppActivity) mContext).getString(R.string.number_guesses_leaderboard), score);
                    Log.d(me.scoreLogTag, "HighScore: "+ score );
				}

	        }
	    });
	    	        // This log runs before the runnable, usually while the submit is still
	    	        // pending.
	    	        Log.d(me.scoreLogTag, "HighScore1: "+ myscore );
	    }

	
	    
	    public void SubmitScore(JSONObject prms) 
	    {
	    		String ScoreString=prms.optString("score");
	    		int ScoreInt =Integer.parseInt(ScoreString);
	    		SubScore(ScoreInt);
	    }


		
	    
	    /**
	     * Shows a Chartboost interstitial only if one is cached. It always requests a new cache
	     * afterwards, whether or not one was shown.
	     */
	    public void LoadInterstitial(JSONObject prms) 
	    {
	    	
	    	if ( cb.hasCachedInterstitial() )
	    	{
	    		cb.showInterstitial();
	    	} 

	    	cb.cacheInterstitial();
	      }
	    
		/**
		 * Each call builds a new InterstitialAd and discards the previous one along with any ad it
		 * had loaded.
		 */
		public void loadAd() {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(Ad_Mob_Inter);
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
	    
	    
		
		// Alternates between AdMob and Chartboost interstitials on each call
		public void LoadInterstitialAdmob(JSONObject prms) 
		{
	    	// adMobTurn starts at 1, so AdMob goes first. 1 - adMobTurn flips it: 1 becomes 0
	    	// (Chartboost next), and 0 becomes 1. Because it is static, the turn carries over to new
	    	// instances.
	    	if ( adMobTurn == 1 )
	    	{
	    		if (interstitial.isLoaded())
				{
	    			interstitial.show();
				}
				// Runs even when nothing was shown, so an ad that is still loading is dropped and
				// its load restarts.
				loadAd();
				
	    	} 
	    	else 
	    	{
	    		if ( cb.hasCachedInterstitial() )
	    		{
	    			cb.showInterstitial();
	    		} 
	    		cb.cacheInterstitial();
	    	}
	    	adMobTurn = 1 - adMobTurn;
	    }
		
	    /**
	     * Opens the Play Games leaderboard UI with request code 2 when signed in. Otherwise it
	     * only starts sign-in, and the player has to call again.
	     */
	    public void showMoreGames(JSONObject prms) 
	    {
	    	Log.d(LOG_CHARTBOOST,"showMoreGames");
	    		
				if (isSignedIn())
				{
					((AppActivity) mContext).startActivityForResult(Games.Leaderboards.getLeaderboardIntent(((AppActivity) mContext).getApiClient(),
							me.getString(R.string.number_guesses_leaderboard)), 2);
				}
				else
				{
					beginUserInitiatedSignIn();
				}	    		
	    }
	    
	    

		public void openRatePage(JSONObject prms) 
		{
			String appPackageName = getPackageName();
			try
			{
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + appPackageName)));
			} 
			catch (android.content.ActivityNotFoundException anfe) 
			{
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
			}
		}
		/**
		 * Builds a full-width bottom banner inside its own FrameLayout, with the unit id taken
		 * from resources. The request marks the emulator as a test device. It replaces the adView
		 * field.
		 */
		private void _initAdMob()
		{	
			 // Create the layout parameters for our Ad View
		    final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
	                FrameLayout.LayoutParams.MATCH_PARENT,
	                FrameLayout.LayoutParams.WRAP_CONTENT);
		    adViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		    
			// Create the ad view 
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(getResources().getString(R.string.AD_BANNER_UNIT_ID));
			adView.setLayoutParams(adViewLayoutParams);
			adViewLayout = new FrameLayout(this);
			adViewLayout.setLayoutParams(adViewLayoutParams);
			adViewLayout.addView(adView);
			
			// Create the ad request
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
			.build();
			
			// Start pre-loading the ad 
			adView.loadAd(adRequest);
			
			// Add the ad view to the current window 
			addContentView(adViewLayout, adViewLayoutParams);
			
			Log.d(LOG_ADMOB,"Init AdMob Android");
		}	
		
	
	    @Override
	    protected void onStart() 
	    {
	        super.onStart();        
	        // Chartboost lifecycle calls are forwarded after the superclass call in every
	        // lifecycle method.
	        cb.onStart(this);
	        
	        
	    }
	    
	    @Override
	    protected void onStop() 
	    {
	        super.onStop();
	        cb.onStop(this);
	        // Disables the banner while stopped. onResume enables it again.
	        if (adView != null) 
	        	adView.setEnabled(false);
	        
	    }
	    
	    
	    @Override
	    protected void onDestroy() 
	    {
	        super.onDestroy();
	        cb.onDestroy(this);
	        if (adView != null) 
	        	adView.destroy();
	        
	    }    
	    
	    
	    @Override
	    protected void onResume() 
	    {
	        super.onResume();
	        if (adView != null) 
	        	adView.setEnabled(true);
	    }
	    
	    
	    
	    /**
	     * Starts the quit screen, then runs the inherited back handling that this class's own
	     * onBackPressed skips.
	     */
	    private  void openQuitDialog()
	    {
	    Intent intent = new Intent();
	    intent.setClass(this, quitdialog.class);
	    startActivity(intent);
	    super.onBackPressed();
	    }
	    public void endMe(JSONObject prms) 
	    {
			// A Chartboost view that is showing consumes the back action first. The quit screen
			// opens only if none was showing.
			if(!cb.onBackPressed())
			{ 
			 openQuitDialog();
			}
	    }
	    
	    
	    /**
	     * Never calls super, so the system back key cannot leave this activity. Leaving goes
	     * through endMe and the quit screen.
	     */
	    @Override
	    public void onBackPressed() 
	    {
	        if (cb.onBackPressed())
	        {
	            // If a Chartboost view exists, close it and return
	        	 return;
	        }
	    }

		/*
		 * Called after a connection to the Google Play services is established.
		 * 
		 * @param connectionHint
		 *            Bundle of data provided to clients by Google Play Services. May
		 *            be null if no content is provided by the service.
		 */
		@Override
		public void onConnected(Bundle connectionHint) {

		}
		/**
		 * Called when the client is temporarily in a disconnected state.
		 * 
		 * @param cause
		 *            The reason for the disconnection.
		 */
		@Override
		public void onConnectionSuspended(int cause) {
			
		}
		/*
		 * Called when there is an error connecting the client to the service.
		 * @param result A ConnectionResult that can be used for resolving the
		 * error
		 */
		@Override
		public void onConnectionFailed(ConnectionResult result) {
			
		}
		
		@Override
		public void onSignInFailed() {

		}

		@Override
		public void onSignInSucceeded() {

		}

}
