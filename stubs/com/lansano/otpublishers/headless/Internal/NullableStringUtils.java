// Stand-in (consent SDK): the string helpers the app calls.
package com.lansano.otpublishers.headless.Internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class NullableStringUtils {
	private NullableStringUtils() {
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** Opens the address in the browser; an empty one opens nothing. */
	public static void openUrl(Context context, String url) {
		if (isNullOrEmpty(url)) return;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
