package com.weldaria.maker.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import app.di.BaseApplication;
import com.ixsafen.blazesdk.shared.BlazeSDK;

/**
 * The application. BaseApplication builds the application component and injects it before
 * super.onCreate() runs.
 */
public class LaLigaMakerApp extends BaseApplication {

	/** Sets the stories SDK up with the manifest's key, against the API's stories section. */
	@Override
	public void onCreate() {
		super.onCreate();
		Bundle meta;
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			meta = info.metaData != null ? info.metaData : new Bundle();
		} catch (PackageManager.NameNotFoundException e) {
			meta = new Bundle();
		}
		BlazeSDK.INSTANCE.init(this, meta.getString("com.weldaria.maker.blazeApiKey", ""), false,
				meta.getString("com.weldaria.maker.API_BASE_URL", "") + "api/sdk/");
	}
}
