/*
 * Holds a kind and two untyped references and implements four callback interfaces, so one object
 * can be passed to whichever interface the caller expects. Each entry point casts primary and
 * secondary to the types it needs and forwards them, with its own arguments, to a static method.
 * Only the IMediaSession run consults kind; the other paths cast the same fields to fixed types,
 * so the constructor arguments must match the entry point that will be called.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

public final class ControllerSessionTask
    implements MediaControllerImplBase.RemoteSessionTask,
        MediaSessionImpl.RemoteControllerTask,
        Consumer,
        MediaSessionStub.SessionTask {
  public final int kind;

  public final Object primary;
  public final Object secondary;

  public ControllerSessionTask(int kind, Object primary, Object secondary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * As a Consumer of the player it reads primary as the stub and secondary as
   * TrackSelectionParameters.
   */
  @Override
  public void accept(Object player) {
    MediaSessionStub.V1((MediaSessionStub) this.primary, (TrackSelectionParameters) this.secondary, (PlayerWrapper) player);
  }

  /**
   * Returns whatever z1 returns; primary must be a String, secondary LibraryParams and session a
   * MediaLibrarySessionImpl, or the casts throw.
   */
  @Override
  public Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo controller, int sequenceNumber) {
    return MediaSessionStub.z1((String) this.primary, (MediaLibraryService.LibraryParams) this.secondary, (MediaLibrarySessionImpl) session, controller, sequenceNumber);
  }

  @Override
  public void run(IMediaSession controller, int seq) {
    // Kind 0 passes a MediaItem, and any other kind passes a Surface.
    switch (this.kind) {
      case 0:
        MediaControllerImplBase.u((MediaControllerImplBase) this.primary, (MediaItem) this.secondary, controller, seq);
        break;
      default:
        MediaControllerImplBase.D((MediaControllerImplBase) this.primary, (Surface) this.secondary, controller, seq);
        break;
    }
  }

  /**
   * Reads primary as SessionCommands and secondary as Player.Commands.
   */
  @Override
  public void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaSessionImpl.f((SessionCommands) this.primary, (Player.Commands) this.secondary, controllerCb, seq);
  }
}
