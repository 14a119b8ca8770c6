// Stand-in for mobileCore (no ad network here): there is no offer wall to show, so it confirms
// later on the main looper.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileCore {
	public static void showOfferWall(Activity activity, final CallbackResponse callback) {
		Log.i("mobileCore", "no offer wall for " + activity.getClass().getSimpleName());
		new Handler(Looper.getMainLooper()).post(() -> callback.onConfirmation(CallbackResponse.TYPE.NO_OFFERWALL));
	}
}
