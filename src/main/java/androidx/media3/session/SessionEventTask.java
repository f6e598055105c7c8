/*
 * One object covering seven callback interfaces, built from a single untyped target and a kind;
 * each entry point casts target to the type it needs and forwards it with the call's own
 * arguments. Four paths switch on kind and three use fixed casts, and the numbers are independent
 * per path: 0 selects the base PlayerInfo event, 1 the base controller remote call, 5 the
 * PendingIntent callback and 9 the MediaItem session task. A target that does not match the path
 * in use fails with ClassCastException when that path runs.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;
import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class SessionEventTask
    implements ListenerSet.Event,
        MediaControllerImplBase.RemoteSessionTask,
        MediaControllerStub.ControllerTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask,
        Consumer,
        MediaSessionStub.SessionTask {
  public final int kind;

  public final Object target;

  public SessionEventTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * As a Consumer the target must be MediaMetadata, which goes with the player to K1.
   */
  @Override
  public void accept(Object playerWrapper) {
    MediaSessionStub.K1((MediaMetadata) target, (PlayerWrapper) playerWrapper);
  }

  /**
   * Kind 0 expects a PlayerInfo; any other kind expects the legacy ControllerInfo.
   */
  @Override
  public void invoke(Object listener) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.B((PlayerInfo) target, (Player.Listener) listener);
        return;
      default:
        MediaControllerImplLegacy.k((MediaControllerImplLegacy.ControllerInfo) target, (Player.Listener) listener);
        return;
    }
  }

  @Override
  public Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo controller, int sequenceNumber) {
        // Kind 9 passes a MediaItem to y1. Other kinds treat target as another SessionTask,
        // require the session to be a MediaLibrarySessionImpl, and return what w1 returns.
        switch (kind) {
          case 9:
            return MediaSessionStub.y1(
                              (MediaItem) target, session, controller, sequenceNumber);
            default:
                        return MediaSessionStub.w1(
                              (MediaSessionStub.SessionTask) target,
                              (MediaLibrarySessionImpl) session,
                              controller,
                              sequenceNumber);
            }
  }

  @Override
  public void run(IMediaSession controller, int seq) {
                // Kind 1 needs the base controller as target; every other kind needs a
                // SurfaceCallback.
                switch (kind) {
                  case 1:
                    MediaControllerImplBase.C((MediaControllerImplBase) target, controller, seq);
                    return;
                  default:
                    MediaControllerImplBase.SurfaceCallback.a((MediaControllerImplBase.SurfaceCallback) target, controller, seq);
                    return;
            }
  }

  /**
   * On the controller-stub path target is read as a Bundle.
   */
  @Override
  public void run(MediaControllerImplBase controller) {
    MediaControllerStub.H((Bundle) target, controller);
  }

  @Override
  public void run(MediaSession.ControllerCb controllerCb, int seq) {
                // Only kind 5 sends a PendingIntent; any other kind casts target to ImmutableList.
                switch (kind) {
                  case 5:
                    MediaSessionImpl.c((PendingIntent) target, controllerCb, seq);
                    return;
                  default:
                    MediaSessionImpl.u((ImmutableList) target, controllerCb, seq);
                    return;
            }
  }

  /**
   * target must be a MediaSessionLegacyStub on the legacy path.
   */
  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.o((MediaSessionLegacyStub) target, controller);
  }
}
