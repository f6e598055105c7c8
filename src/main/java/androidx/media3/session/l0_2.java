/*
 * Pairs an object with a boolean for three callback roles. As a listener event or remote session
 * task, the object must be a MediaControllerImplBase, forwarded to o0 or z0. As a session task it
 * must be a MediaItem, forwarded to MediaSessionStub.v1 with session, controller and sequence
 * number.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class l0_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
  public final Object d;
  public final boolean e;

  public l0_2(Object target, boolean flag) {
    this.d = target;
    this.e = flag;
  }

  @Override
  public final void invoke(Object listener) {
    MediaControllerImplBase.o0((MediaControllerImplBase) this.d, this.e, (Player.Listener) listener);
  }

  @Override
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    return MediaSessionStub.v1((MediaItem) this.d, this.e, mediaSessionImpl, controllerInfo, seq);
  }

  @Override
  public final void run(IMediaSession iMediaSession, int seq) {
    MediaControllerImplBase.z0((MediaControllerImplBase) this.d, this.e, iMediaSession, seq);
  }
}
