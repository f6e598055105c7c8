/*
 * Wraps one value and a kind, and serves as controller task, remote controller task and session
 * task. Each entry point casts the value to the type its target call expects, so the value given
 * must match the path that will run.
 */
package androidx.media3.session;

import androidx.media3.common.Player;

import java.util.List;

import collections.ItemList;

public final class k3_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
  public final int d;
  public final Object e;

  public k3_2(Object value, int kind) {
    this.d = kind;
    this.e = value;
  }

  @Override
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    Object value = this.e;
    // Kind 2 sends a List to S1. Every other kind treats the value as a String and needs a
    // MediaLibrarySessionImpl for G0.
    switch (this.d) {
      case 2:
        return MediaSessionStub.S1((List) value, mediaSessionImpl, controllerInfo, seq);
      default:
        return MediaSessionStub.G0((String) value, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
    }
  }

  @Override
  public final void run(MediaControllerImplBase mediaControllerImplBase) {
    // Ignores the kind: the value must be Player.Commands here.
    MediaControllerStub.I0((Player.Commands) this.e, mediaControllerImplBase);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    // Ignores the kind: the value must be an ItemList here.
    MediaSessionImpl.r((ItemList) this.e, controllerCb, seq);
  }
}
