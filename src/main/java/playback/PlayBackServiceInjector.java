package playback;

import com.weldaria.maker.common.components.audioplayer.PlayBackService;

public interface PlayBackServiceInjector {
	/**
	 * Called once per service by MediaSessionServiceBase.onCreate.
	 */
	void injectPlayBackService(PlayBackService playBackService);
}
