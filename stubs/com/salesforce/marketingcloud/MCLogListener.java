// Stand-in for the Salesforce Marketing Cloud SDK (no registry serves it): a plain in-memory
// version with only the members the app calls, not a rebuild of the SDK.
package com.salesforce.marketingcloud;

/** Receives the SDK's log lines (Android log levels). */
public interface MCLogListener {
	void out(int level, String tag, String message, Throwable throwable);
}
