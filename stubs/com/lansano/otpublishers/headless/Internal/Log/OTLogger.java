// Stand-in for the logger of the consent SDK (no registry serves it): only the member the app
// calls, writing to logcat.
package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
	private OTLogger() {
	}

	public static void b(int priority, String tag, String message) {
		Log.println(priority, tag, message);
	}
}
