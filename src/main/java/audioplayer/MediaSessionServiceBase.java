package audioplayer;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaSessionService;

import com.weldaria.maker.common.components.audioplayer.PlayBackService;

import playback.PlayBackServiceInjector;

/** Service base that creates its component lazily and injects it once on create. */
public abstract class MediaSessionServiceBase extends MediaSessionService implements GeneratedComponentManager<Object> {
	public volatile ServiceComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return this.getComponentManager().generatedComponent();
	}

	public final ServiceComponentManager getComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new ServiceComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	@CallSuper
	@Override
	public void onCreate() {
		// Injection finishes before super.onCreate(), so the session is set when the service
		// asks for it.
		if (!this.injected) {
			this.injected = true;
			((PlayBackServiceInjector) this.generatedComponent()).injectPlayBackService((PlayBackService) this);
		}
		super.onCreate();
	}
}
