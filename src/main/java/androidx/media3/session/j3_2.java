/*
 * Stateless object that serves three callback interfaces at once. Each entry point forwards its
 * arguments to a single library call, so one instance can be reused wherever any of these
 * callbacks is needed.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class j3_2 implements MediaControllerStub.ControllerTask,
    MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Bundleable.Creator {
  @Override
  public final Bundleable fromBundle(Bundle bundle) {
    return SessionCommand.fromBundle(bundle);
  }

  @Override
  public final void run(MediaControllerImplBase mediaControllerImplBase) {
    mediaControllerImplBase.onRenderedFirstFrame();
  }

  @Override
  public final void run(PlayerWrapper playerWrapper,
      MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
    MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
  }
}
