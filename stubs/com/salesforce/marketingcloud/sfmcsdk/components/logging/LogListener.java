// Stand-in for the Salesforce Marketing Cloud SDK (no registry serves it): a plain in-memory
// version with only the members the app calls, not a rebuild of the SDK.
package com.salesforce.marketingcloud.sfmcsdk.components.logging;

/** Receives the unified SDK's log lines. */
public interface LogListener {
	void out(LogLevel level, String tag, String message, Throwable throwable);
}
