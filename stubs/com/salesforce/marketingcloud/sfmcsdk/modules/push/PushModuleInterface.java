// Stand-in for the Salesforce Marketing Cloud SDK (no registry serves it): a plain in-memory
// version with only the members the app calls, not a rebuild of the SDK.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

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

		public boolean isPushEnabled() {
			return pushEnabled;
		}

		public void enablePush() {
			pushEnabled = true;
		}

		public void disablePush() {
			pushEnabled = false;
		}
	}
}
