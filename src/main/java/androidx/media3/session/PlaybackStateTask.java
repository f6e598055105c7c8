/*
 * One object implementing five callback interfaces; each entry point casts target to a fixed type
 * and forwards it, with the call's arguments, to a static method, and only invoke consults kind.
 * The constructor does not check target, so the caller must pair the target type with the
 * interface through which the object will be called.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlaybackStateTask
    implements ListenerSet.Event,
        MediaControllerImplBase.RemoteSessionTask,
        MediaControllerStub.ControllerTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.SessionTask {
  public final int kind;

  public final Object target;

  public PlaybackStateTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void invoke(Object listener) {
    // Kind 1 expects a PlaybackException, kind 0 a PlayerInfo, and any other value the legacy
    // controller's ControllerInfo.
    switch (kind) {
      case 1:
        MediaControllerImplBase.Q((PlaybackException) target,
            (Player.Listener) listener);
        return;
      case 0:
        MediaControllerImplBase.w((PlayerInfo) target, (Player.Listener) listener);
        return;
      default:
        MediaControllerImplLegacy.w((MediaControllerImplLegacy.ControllerInfo) target,
            (Player.Listener) listener);
        return;
    }
  }

  /**
   * Here target is itself a SessionTask, and whatever n1 returns is passed back to the caller.
   */
  @Override
  public Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo controller, int sequenceNumber) {
    return MediaSessionStub.n1((MediaSessionStub.SessionTask) target, session, controller,
        sequenceNumber);
  }

  /**
   * target must be a SurfaceCallback on this path.
   */
  @Override
  public void run(IMediaSession controller, int seq) {
    MediaControllerImplBase.SurfaceCallback.d((MediaControllerImplBase.SurfaceCallback) target, controller, seq);
  }

  /**
   * target must be a SessionPositionInfo on this path.
   */
  @Override
  public void run(MediaControllerImplBase controller) {
    MediaControllerStub.D0((SessionPositionInfo) target, controller);
  }

  /**
   * target must be the MediaSessionImpl on this path.
   */
  @Override
  public void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaSessionImpl.q((MediaSessionImpl) target, controllerCb, seq);
  }
}
