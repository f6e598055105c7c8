/*
 * Dispatch object for four callback interfaces, built from one untyped target and a kind. The
 * listener event path and the session callback path choose a method by kind; the IMediaSession
 * path and the legacy path cast target to a fixed type. The same number means different things per
 * path: 0 and 1 select targets for invoke, while 4 is the only value that changes the callback
 * run.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerEventTask
    implements ListenerSet.Event,
        MediaControllerImplBase.RemoteSessionTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask {
  public final int kind;

  public final Object target;

  public PlayerEventTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void invoke(Object listener) {
        // Kind 1 expects a PlaybackException, 0 a PlayerInfo, and anything else the legacy
        // ControllerInfo.
        switch (kind) {
          case 1:
            MediaControllerImplBase.g((PlaybackException) target, (Player.Listener) listener);
            return;
          case 0:
            MediaControllerImplBase.W0((PlayerInfo) target, (Player.Listener) listener);
            return;
          default:
            MediaControllerImplLegacy.e((MediaControllerImplLegacy.ControllerInfo) target,
                (Player.Listener) listener);
            return;
        }
  }

  @Override
  public void run(IMediaSession controller, int seq) {
    MediaControllerImplBase.SurfaceCallback.c((MediaControllerImplBase.SurfaceCallback) target, controller, seq);
  }

  @Override
  public void run(MediaSession.ControllerCb controllerCb, int seq) {
            // Kind 4 sends Player.Commands; every other kind, 0 and 1 included, casts target to
            // AudioAttributes.
            switch (kind) {
            case 4:
                MediaSessionImpl.l((Player.Commands) target,
                        controllerCb, seq);
            break;
            default:
                MediaSessionImpl.PlayerListener.i((AudioAttributes) target, controllerCb, seq);
            break;
        }
  }

  /**
   * Asks the session held in target to handle a play request from the given controller.
   */
  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionImpl s = ((MediaSessionImpl) target);
    s.handleMediaControllerPlayRequest(controller);
  }
}
