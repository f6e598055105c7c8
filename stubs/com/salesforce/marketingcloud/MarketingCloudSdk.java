// Stand-in for the Salesforce Marketing Cloud SDK (no registry serves it): a plain in-memory
// version with only the members the app calls, not a rebuild of the SDK.
package com.salesforce.marketingcloud;

/** The SDK's log: what its modules do goes to the listener the app sets. */
public final class MarketingCloudSdk {
	private static volatile MCLogListener logListener;

	private MarketingCloudSdk() {}

	public static void setLogListener(MCLogListener listener) {
		logListener = listener;
	}

	/** A line of the SDK's log, handed to the app's listener when there is one. */
	public static void log(int level, String tag, String message) {
		MCLogListener listener = logListener;
		if (listener != null) {
			listener.out(level, tag, message, null);
		}
	}
}
