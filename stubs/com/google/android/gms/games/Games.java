// Stand-in for Play Games (no game server here): a submitted score is logged under the tag
// "Games", and the leaderboard screen is an intent that names its leaderboard.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final class Leaderboards {
		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			// Only logs; Play Games sends the score to its servers.
			Log.i("Games", "score " + score + " submitted to " + leaderboardId);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard", leaderboardId);
		}
	}
}
