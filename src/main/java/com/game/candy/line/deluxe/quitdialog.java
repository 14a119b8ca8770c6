/*
 * Shows a quit-confirmation screen built from the quit_dialog layout, with a centered
 * medium-rectangle AdMob ad added on top and driven by this screen's lifecycle. The layout's
 * buttons call the three click handlers: Yes shows a MobileCore offer wall and ends the app once
 * it is confirmed, No goes back to AppActivity, and More shares a store link as plain text. The
 * back key does nothing, so the buttons are the only way out.
 */
package com.game.candy.line.deluxe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

public class quitdialog extends Activity {   

	private  static   String MOBILE_CORE_KEY="YOUR_MOBILE_CORE_KEY";
	/**
	 * Static so the Yes-button callback can finish this instance. It is overwritten by each new
	 * instance and cleared when that instance is destroyed.
	 */
	static Activity me;
	final String Ad_Mob_Banner =  "YOUR_ADMOB_BANNER_UNIT_ID" ;
	AdView adView;
	public FrameLayout.LayoutParams layoutparams;

    @Override
    public void onCreate(Bundle savedInstanceState) {

     super.onCreate(savedInstanceState);


        setTitle("Quit Dialog");

        setContentView(R.layout.quit_dialog);
        me=this;

        
        
      // The lifecycle methods below pause, resume and destroy this screen's ad view.
      adView = new AdView(this);
      // Sets the ad unit ID.
      adView.setAdUnitId(Ad_Mob_Banner);

      // Sets the ad size.
      adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

      layoutparams = new FrameLayout.LayoutParams(AdView.LayoutParams.WRAP_CONTENT,
                                                  AdView.LayoutParams.WRAP_CONTENT,
                                                  Gravity.CENTER);
      
      AdRequest adRequest_banner = new AdRequest.Builder(). build();
      adView.loadAd(adRequest_banner);
      // Adds the AdView to the dialog.
      addContentView(adView,layoutparams);

      adView.setAdListener(new AdListener() {
         public void onAdLoaded() {

        	 adView.setEnabled(true);
	}
         public void onAdFailedToLoad(int error) {
         }
      }); 
      
   
    
    }

    
    
    public void onQuitYesButtonClick(View v){
    	
    	// When the offer wall is confirmed, the screen held in the static me is finished first,
    	// then System.exit ends the whole process, AppActivity included.
    	CallbackResponse callbackResponse = new CallbackResponse() {
 	        
			public void onConfirmation(TYPE type) {
 	            quitdialog.me.finish();
 				System.exit(0);
 	        }
 	    };   	
 	MobileCore.showOfferWall(me, callbackResponse);
        	
    }

    public void onQuitNoButtonClick(View v){
    	
	Intent intent = new Intent();
	// AppActivity is started before this screen closes; super.onBackPressed() is needed because
	// this class's own onBackPressed is empty and would not finish it.
	intent.setClass(this, AppActivity.class);
	startActivity(intent);
	super.onBackPressed();
    	
        	
    }
    
    public void onQuitMoreButtonClick(View v){
    	// Any app that accepts plain-text ACTION_SEND can receive the message, and the store link
    	// is part of the text itself.
    	Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Enjoy the best match three puzzle game. https://play.google.com/store/apps/details?id=com.example.puzzlegame");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
        
      }

    
    /**
     * Left empty so the back key cannot dismiss the dialog.
     */
    @Override
    public void onBackPressed() {

    }

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		// The check keeps an older instance being destroyed from clearing the reference a newer
		// instance has already set.
		if (me == this) me = null;
		super.onDestroy();
	}



}
