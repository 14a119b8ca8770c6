// Stand-in for the EasyNDK bridge (no native engine here): native code calls RecieveCppMessage
// with a method's name and its JSON parameters, and the receiver's public method of that name
// that takes a JSONObject runs on the receiver's UI thread.
package com.easyndk.classes;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

public class AndroidNDKHelper {
	private static Object receiver;

	public static void SetNDKReciever(Object receiver) {
		AndroidNDKHelper.receiver = receiver;
	}

	public static void RecieveCppMessage(final String methodName, final JSONObject params) {
		final Object target = receiver;
		((Activity) target).runOnUiThread(() -> {
			try {
				target.getClass().getMethod(methodName, JSONObject.class).invoke(target, params == null ? new JSONObject() : params);
			} catch (ReflectiveOperationException e) {
				Log.e("EasyNDK", "cannot call " + methodName, e);
			}
		});
	}
}
