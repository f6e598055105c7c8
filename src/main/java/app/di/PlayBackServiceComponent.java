/*
 * Service component that fills PlayBackService's media session and notification setup from the
 * application component. ServiceComponentHolder builds one per call, holding only the application
 * component.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.weldaria.maker.common.components.audioplayer.PlayBackService;

import notification.AudioChannelSetup;

public final class PlayBackServiceComponent extends BaseServiceComponent {
	public final AppComponent singletonComponent;

	public PlayBackServiceComponent(AppComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
	}

	@Override
	public void injectPlayBackService(
			PlayBackService playBackService) {
		// The media session is taken from the application component's provider first, before the
		// context and player are fetched.
		playBackService.mediaSession = singletonComponent.mediaSessionProvider.get();
		// The same application context goes to the null check and to AudioChannelSetup. The call on it
		// runs before the player is obtained.
		Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
		Preconditions.checkNotNullFromProvides(context);
		ExoPlayer player = singletonComponent.exoPlayerProvider.get();
		// A new AudioChannelSetup is built on every injection from this context and player and
		// becomes the service's notificationManager.
		AudioChannelSetup audioChannelSetup = new AudioChannelSetup(context, player);
		playBackService.notificationManager = audioChannelSetup;
	}
}
