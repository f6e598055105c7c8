/*
 * Holds two objects, used either as a ListenerSet event or as a session task. As an event they
 * must be a PlayerInfo and an Integer passed to MediaControllerImplBase.P. As a task they must be
 * a SessionTask and a MediaItemsWithStartPositionPlayerTask combined by MediaSessionStub.s1.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class l1_2 implements ListenerSet.Event, MediaSessionStub.SessionTask {
  public final Object d;
  public final Object e;

  public l1_2(Object first, Object second) {
    this.d = first;
    this.e = second;
  }

  @Override
  public final void invoke(Object listener) {
    MediaControllerImplBase.P((PlayerInfo) this.d, (Integer) this.e, (Player.Listener) listener);
  }

  @Override
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    return MediaSessionStub.s1((MediaSessionStub.SessionTask) this.d, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.e, mediaSessionImpl, controllerInfo, seq);
  }
}
