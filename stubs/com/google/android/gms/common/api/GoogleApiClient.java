// Stand-in for the Play services client (no sign-in service here): connect() succeeds later on
// the main looper and is logged under the tag "Games".
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder {
		private final ConnectionCallbacks callbacks;

		/**
		 * The failure listener is dropped, so onConnectionFailed never fires, unlike Play
		 * services, which reports failed connections to it.
		 */
		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			this.callbacks = callbacks;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(callbacks);
		}
	}

	private final ConnectionCallbacks callbacks;
	private boolean connected;

	private GoogleApiClient(ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		Log.i("Games", "signing in");
		new Handler(Looper.getMainLooper()).post(() -> {
			connected = true;
			Log.i("Games", "signed in");
			callbacks.onConnected(null);
		});
	}

	public boolean isConnected() {
		return connected;
	}
}
