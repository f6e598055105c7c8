// Stand-in for the Salesforce Marketing Cloud SDK (no registry serves it): a plain in-memory
// version with only the members the app calls, not a rebuild of the SDK.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;

/** The push module: the push on/off switch and the module's identity. */
public final class PushModuleInterface {
	private final PushMessageManager pushMessageManager = new PushMessageManager();
	private final Identity moduleIdentity = new Identity();

	public PushMessageManager getPushMessageManager() {
		return pushMessageManager;
	}

	public Identity getModuleIdentity() {
		return moduleIdentity;
	}

	public static final class PushMessageManager {
		private boolean pushEnabled;
		private String pushToken;

		public boolean isPushEnabled() {
			return pushEnabled;
		}

		public void enablePush() {
			pushEnabled = true;
		}

		public void disablePush() {
			pushEnabled = false;
		}

		/** Keeps the device's push token (the SDK registers it with the contact). */
		public void setPushToken(String token) {
			pushToken = token;
			MarketingCloudSdk.log(4, "PushMessageManager", "push token set");
		}

		/**
		 * Takes a Marketing Cloud message (data key "_sid" = "SFMC"); true when it was one and push is
		 * on. This stand-in shows nothing itself.
		 */
		public boolean handleMessage(RemoteMessage message) {
			boolean handled = pushEnabled && "SFMC".equals(message.getData().get("_sid"));
			MarketingCloudSdk.log(4, "PushMessageManager", handled ? "message handled" : "message ignored");
			return handled;
		}
	}
}
