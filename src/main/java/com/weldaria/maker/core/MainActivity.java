package com.weldaria.maker.core;

import analytics.AnalyticsTracker;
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
}
