// Stand-in for the Salesforce Marketing Cloud SDK (no registry serves it): a plain in-memory
// version with only the members the app calls, not a rebuild of the SDK.
package com.salesforce.marketingcloud.sfmcsdk.components.identity;

import java.util.HashMap;
import java.util.Map;

/** The contact's profile id and attributes, kept in memory. */
public final class Identity {
	private String profileId;
	private final Map<String, String> attributes = new HashMap<>();

	public String getProfileId() {
		return profileId;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public void setProfileAttribute(String key, String value) {
		attributes.put(key, value);
	}
}
