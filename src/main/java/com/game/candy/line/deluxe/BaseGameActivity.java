/*
 * Wraps one Play services client per activity instance. onCreate builds the client with callbacks
 * that forward a successful connection to onSignInSucceeded and a failed one to onSignInFailed.
 * beginUserInitiatedSignIn starts connecting, and isSignedIn reports the client's state. The
 * client exists only after onCreate, so before it runs getApiClient returns null and the other two
 * methods throw a NullPointerException.
 */
package com.game.candy.line.deluxe;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Activity base that holds the Play Games client and reports the outcome of sign-in to the
 * subclass through onSignInSucceeded and onSignInFailed.
 */
public abstract class BaseGameActivity extends Activity {

	private GoogleApiClient mApiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApiClient = new GoogleApiClient.Builder(this, new GoogleApiClient.ConnectionCallbacks() {
			public void onConnected(Bundle connectionHint) {
				onSignInSucceeded();
			}
			// A suspended connection calls neither hook.
			public void onConnectionSuspended(int cause) {
			}
		}, new GoogleApiClient.OnConnectionFailedListener() {
			public void onConnectionFailed(ConnectionResult result) {
				onSignInFailed();
			}
		}).build();
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public boolean isSignedIn() {
		return mApiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		mApiClient.connect();
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
