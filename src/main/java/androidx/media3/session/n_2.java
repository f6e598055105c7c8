/*
 * Holds a kind and two objects and serves four roles, each reading the objects as different types.
 * It acts as a browser-listener consumer, a remote session task for playback parameters or
 * metadata, a controller callback that sends a SessionCommand with a Bundle, and a session task
 * that rates an item by id. Only the remote-session run consults the kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;

public final class n_2 implements Consumer, MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
  public final int d;
  public final Object e;
  public final Object f;

  /**
   * General constructor: callers must place in e and f the types that the chosen role will cast
   * to.
   */
  public n_2(int kind, Object first, Object second) {
    this.d = kind;
    this.e = first;
    this.f = second;
  }

  @Override
  public final void accept(Object listener) {
    MediaBrowserImplLegacy$2.b((MediaBrowserImplLegacy$2) this.e, (String) this.f, (MediaBrowser.Listener) listener);
  }

  @Override
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    return MediaSessionStub.k1((String) this.f, (Rating) this.e, mediaSessionImpl, controllerInfo, seq);
  }

  /**
   * Sets kind 4 and stores the Rating in e and the id in f, the layout the session-task run
   * expects.
   */
  public n_2(String id, Rating rating) {
    this.d = 4;
    this.f = id;
    this.e = rating;
  }

  @Override
  public final void run(IMediaSession iMediaSession, int seq) {
    Object argument = this.f;
    MediaControllerImplBase mediaControllerImplBase = (MediaControllerImplBase) this.e;
    // Kind 1 treats f as PlaybackParameters for x; any other kind treats f as MediaMetadata for i.
    switch (this.d) {
      case 1:
        MediaControllerImplBase.x(mediaControllerImplBase, (PlaybackParameters) argument, iMediaSession, seq);
        return;
      default:
        MediaControllerImplBase.i(mediaControllerImplBase, (MediaMetadata) argument, iMediaSession, seq);
        return;
    }
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    // Reads e as the SessionCommand and f as its Bundle, then passes them with the callback and
    // sequence number to MediaSessionImpl.C.
    MediaSessionImpl.C((SessionCommand) this.e, (Bundle) this.f, controllerCb, seq);
  }
}
