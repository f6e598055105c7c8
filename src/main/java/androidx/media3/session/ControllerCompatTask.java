/*
 * Holds two untyped references for two roles. As a Consumer it hands them with a listener to a
 * method chosen by kind. As a remote controller task it reads them as a SessionCommand and a
 * Bundle and passes them, with the callback and sequence number, to MediaSessionImpl.v.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class ControllerCompatTask implements Consumer, MediaSessionImpl.RemoteControllerTask {
  public final int kind;

  public final Object first;
  public final Object second;

  public ControllerCompatTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public void accept(Object listener) {
    // Kind 0 reads first as the base controller and second as SessionCommands; any other kind
    // reads first as the legacy compat callback and second as a Bundle.
    switch (kind) {
      case 0:
        MediaControllerImplBase.N((MediaControllerImplBase) this.first, (SessionCommands) this.second, (MediaController.Listener) listener);
        return;
      default:
        MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) this.first, (Bundle) this.second, (MediaController.Listener) listener);
        return;
    }
  }

  /**
   * run ignores kind, so an instance used on this path must be built with a SessionCommand and a
   * Bundle.
   */
  @Override
  public void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaSessionImpl.v((SessionCommand) this.first, (Bundle) this.second,
        controllerCb, seq);
  }
}
