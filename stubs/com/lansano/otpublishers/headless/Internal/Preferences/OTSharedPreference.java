// Stand-in (consent SDK): the preferences of one consent profile, kept in a file of their own
// ("<the default file>_<profile id>"); with no profile id it is the default file itself.
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class OTSharedPreference implements SharedPreferences {
	private final SharedPreferences delegate;

	public OTSharedPreference(Context context, SharedPreferences defaults, String profileId) {
		this.delegate = profileId == null || profileId.isEmpty() ? defaults
				: context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER_" + profileId, Context.MODE_PRIVATE);
	}

	@Override public Map<String, ?> getAll() { return delegate.getAll(); }
	@Override public String getString(String key, String defValue) { return delegate.getString(key, defValue); }
	@Override public Set<String> getStringSet(String key, Set<String> defValues) { return delegate.getStringSet(key, defValues); }
	@Override public int getInt(String key, int defValue) { return delegate.getInt(key, defValue); }
	@Override public long getLong(String key, long defValue) { return delegate.getLong(key, defValue); }
	@Override public float getFloat(String key, float defValue) { return delegate.getFloat(key, defValue); }
	@Override public boolean getBoolean(String key, boolean defValue) { return delegate.getBoolean(key, defValue); }
	@Override public boolean contains(String key) { return delegate.contains(key); }
	@Override public Editor edit() { return delegate.edit(); }
	@Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { delegate.registerOnSharedPreferenceChangeListener(l); }
	@Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { delegate.unregisterOnSharedPreferenceChangeListener(l); }
}
