/*
 * Launches the player package through its launch intent, carrying the cassette id as an int extra
 * and the caller's request code so the returned result can be matched to this call.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;

import app.model.Entity;

/**
 * Starts the player app for result, so it learns from the request code which pack called and from
 * the extra which cassette to show.
 */
public class PlayerLauncher {
	public static final String EXTRA_CASSETTE_ID = "cassette_id";

	public static void startPlayer(Activity activity, Entity appInfo, int requestCode, int cassetteId) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName());
		intent.putExtra(EXTRA_CASSETTE_ID, cassetteId);
		activity.startActivityForResult(intent, requestCode);
	}
}
