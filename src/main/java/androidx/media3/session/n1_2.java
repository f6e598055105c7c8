/*
 * Holds one Bundleable, used either as a PlayerInfo for a Player.Listener event or as
 * MediaMetadata for a controller callback with a sequence number. The stored object must be of the
 * type the chosen path casts to.
 */
package androidx.media3.session;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class n1_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
  public final Bundleable d;

  public n1_2(Bundleable bundleable) {
    this.d = bundleable;
  }

  @Override
  public final void invoke(Object listener) {
    MediaControllerImplBase.e0((PlayerInfo) this.d, (Player.Listener) listener);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaSessionImpl.PlayerListener.p((MediaMetadata) this.d, controllerCb, seq);
  }
}
