// Stand-in for the Salesforce Marketing Cloud SDK (no registry serves it): a plain in-memory
// version with only the members the app calls, not a rebuild of the SDK.
package com.salesforce.marketingcloud.notifications;

/** A received push message: its kind and the URL it carries (null when none). */
public final class NotificationMessage {
	public enum Type { OTHER, CLOUD_PAGE, OPEN_DIRECT }

	private final Type type;
	private final String url;

	public NotificationMessage(Type type, String url) {
		this.type = type;
		this.url = url;
	}

	public Type type() {
		return type;
	}

	public String url() {
		return url;
	}
}
