package com.weldaria.maker.core;

import analytics.AnalyticsTracker;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import app.di.BaseComponentActivity;
import app.football.model.AppSession;
import app.login2.LoginManager;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import deeplink.DeepLink;
import push.notifications.NotificationIntentFactory;

/**
 * The app's one activity. ActivityComponent.injectMainActivity sets the fields once a context is
 * available.
 */
public class MainActivity extends BaseComponentActivity {
	/** Read by MainActivityObserver. */
	public static int state;

	public AnalyticsTracker telemetry;
	public AppSession session;
	public FirebaseRemoteConfigRepository remoteConfig;
	public NotificationIntentFactory marketingCloud;
	public DeepLink handlerLinks;
	public LoginManager loginManager;

	/**
	 * Shows the app with the deep link the activity was opened with, if any. A recreated activity
	 * (a language change) comes back with its saved state and the same intent: its link was opened.
	 */
	@Override
	public void onCreate(Bundle s) {
		super.onCreate(s);
		Uri data = s == null ? getIntent().getData() : null;
		if (data != null) handlerLinks = DeepLink.Companion.fromUri(data);
		MainActivityContentKt.showApp(this, data != null ? handlerLinks : null, s);
	}

	/** A link opened while the app runs (a push's tap): the app as it is shows it. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getData() != null) MainActivityContentKt.showApp(this, handlerLinks = DeepLink.Companion.fromUri(intent.getData()), null);
	}
}
