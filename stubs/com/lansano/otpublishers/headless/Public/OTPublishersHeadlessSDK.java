// Stand-in for the consent SDK's entry point (no registry serves it): the members the app calls.
// It keeps the user's choices in the SDK's preference file: the last interaction, and 1/0 for each
// purpose group or SDK id the user accepted or rejected. Its banner and preference centre are plain
// two-button dialogs (the centre names the choice kept); the choice is saved and told to the listeners the app added.
package com.lansano.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OTPublishersHeadlessSDK {
	public static final String PREFERENCES = "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER";
	public static final String ALLOW_ALL = "Banner - Allow All";
	public static final String REJECT_ALL = "Banner - Reject All";
	static final String INTERACTION = "OT_INTERACTION_TYPE";
	static final String APP_ID = "OT_APP_ID";
	static final String LANGUAGE = "OT_LANGUAGE";
	static final String STATUS = "OT_STATUS_";

	// The listener the last screen added (the SDK tells one listener at a time).
	private static OTEventListener listener;
	private final SharedPreferences preferences;

	public OTPublishersHeadlessSDK(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/** Keeps the app id and language; answers success unless the app id is empty. */
	public void startSDK(String domain, String appId, String language, Object params, OTCallback callback) {
		if (appId == null || appId.isEmpty()) {
			if (callback != null) callback.onFailure(new OTResponse("OT_ERROR", 1, "empty app id", null));
			return;
		}
		preferences.edit().putString(APP_ID, appId).putString(LANGUAGE, language).apply();
		if (callback != null) callback.onSuccess(new OTResponse("OT_SUCCESS", 0, "started", "{\"domain\":\"" + domain + "\"}"));
	}

	/** The banner is due while the user has made no choice yet. */
	public boolean shouldShowBanner() {
		return preferences.getString(INTERACTION, null) == null;
	}

	public void addEventListener(OTEventListener eventListener) {
		listener = eventListener;
	}

	public void showBannerUI(Activity activity) {
		showBannerUI(activity, null);
	}

	public void showBannerUI(Activity activity, OTConfiguration configuration) {
		for (OTEventListener l : listeners()) l.onShowBanner(new OTUIDisplayReason(0, "banner"));
		new AlertDialog.Builder(activity)
				.setMessage("Consents")
				.setPositiveButton("Accept all", (d, w) -> {
					saveConsent(ALLOW_ALL);
					for (OTEventListener l : listeners()) l.onBannerClickedAcceptAll();
				})
				.setNegativeButton("Reject all", (d, w) -> {
					saveConsent(REJECT_ALL);
					for (OTEventListener l : listeners()) l.onBannerClickedRejectAll();
				})
				.setOnCancelListener(d -> {
					for (OTEventListener l : listeners()) l.onHideBanner();
				})
				.show();
	}

	public void showPreferenceCenterUI(Activity activity, OTConfiguration configuration) {
		for (OTEventListener l : listeners()) l.onShowPreferenceCenter(new OTUIDisplayReason(0, "preference center"));
		new AlertDialog.Builder(activity)
				.setMessage(getLastInteractionType() == null ? "Consent preferences" : "Consent preferences (kept: " + getLastInteractionType() + ")")
				.setPositiveButton("Accept all", (d, w) -> {
					saveConsent("Preference Center - Allow All");
					for (OTEventListener l : listeners()) l.onPreferenceCenterAcceptAll();
				})
				.setNegativeButton("Reject all", (d, w) -> {
					saveConsent("Preference Center - Reject All");
					for (OTEventListener l : listeners()) l.onPreferenceCenterRejectAll();
				})
				.setOnCancelListener(d -> {
					for (OTEventListener l : listeners()) l.onHidePreferenceCenter();
				})
				.show();
	}

	/** Stores one purpose group's (or SDK id's) choice; it holds until another choice changes it. */
	public void updatePurposeConsent(String groupId, boolean consented) {
		preferences.edit().putInt(STATUS + groupId, consented ? 1 : 0).apply();
	}

	/**
	 * Records the interaction. "Allow All" interactions set every stored choice to 1 and make 1 the
	 * default; "Reject All" ones set them to 0; other interactions (confirm choices) keep them.
	 */
	public void saveConsent(String interactionType) {
		SharedPreferences.Editor editor = preferences.edit().putString(INTERACTION, interactionType);
		Integer all = interactionType == null ? null
				: interactionType.endsWith("Allow All") ? Integer.valueOf(1)
				: interactionType.endsWith("Reject All") ? Integer.valueOf(0) : null;
		if (all != null) {
			for (Map.Entry<String, ?> e : preferences.getAll().entrySet()) {
				if (e.getKey().startsWith(STATUS)) editor.putInt(e.getKey(), all);
			}
			editor.putInt(STATUS + "*", all);
		}
		editor.apply();
	}

	/** 1 consented, 0 rejected, -1 before any choice covers it. */
	public int getConsentStatusForGroupId(String groupId) {
		return preferences.getInt(STATUS + groupId, preferences.getInt(STATUS + "*", -1));
	}

	public int getConsentStatusForSDKId(String sdkId) {
		return getConsentStatusForGroupId(sdkId);
	}

	/** The last interaction saved, or null. */
	public String getLastInteractionType() {
		return preferences.getString(INTERACTION, null);
	}

	/** Forgets every choice (the app's "clear data" path). */
	public void clearOTSDKData() {
		preferences.edit().clear().apply();
	}

	private static List<OTEventListener> listeners() {
		List<OTEventListener> list = new ArrayList<>();
		if (listener != null) list.add(listener);
		return list;
	}
}
