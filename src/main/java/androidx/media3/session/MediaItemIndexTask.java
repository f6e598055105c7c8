/*
 * Holds one untyped target and an int for two interfaces. The remote controller path reads target
 * as a MediaItem, and the legacy session path reads it as a MediaSessionLegacyStub, so the
 * target's type decides which path may be used.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class MediaItemIndexTask
    implements MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask {

  public final Object target;
  public final int count;

  public MediaItemIndexTask(Object target, int count) {
    this.target = target;
    this.count = count;
  }

  @Override
  public void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaSessionImpl.PlayerListener.n((MediaItem) target, count, controllerCb, seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.c((MediaSessionLegacyStub) target, controller, count);
  }
}
