package adrt;

import android.content.Context;

/**
 * Stand-in for the log bridge of the on-device IDE that built the app, a host program that is not
 * here. It does nothing: the app's own log output goes to logcat as usual.
 */
public class ADRTLogCatReader {

	public static void onContext(Context context, String ideId) {
	}
}
