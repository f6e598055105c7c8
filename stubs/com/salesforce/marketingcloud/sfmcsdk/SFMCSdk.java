// Stand-in for the Salesforce Marketing Cloud SDK (no registry serves it): a plain in-memory
// version with only the members the app calls, not a rebuild of the SDK.
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

/** One SDK per process; requestSdk hands it over at once. */
public final class SFMCSdk {
	private static final SFMCSdk INSTANCE = new SFMCSdk();

	private final Identity identity = new Identity();
	private final PushModuleInterface push = new PushModuleInterface();

	private SFMCSdk() {}

	public static void requestSdk(SFMCSdkReadyListener listener) {
		listener.ready(INSTANCE);
	}

	public Identity getIdentity() {
		return identity;
	}

	/** Hands the push module to the listener. */
	public void mp(PushModuleReadyListener listener) {
		listener.ready(push);
	}

	/** The push module, or onUnavailable when the SDK has none (this stand-in always has one). */
	public void getPush(PushModuleReadyListener listener, Runnable onUnavailable) {
		mp(listener);
	}
}
