/*
 * Listener event that pairs a PlayerInfo with a kind; each invoke passes the info and the listener
 * to E0 when kind is 0 and to p for any other kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerInfoEventTask implements ListenerSet.Event {
  public final int kind;

  public final PlayerInfo info;

  public PlayerInfoEventTask(PlayerInfo info, int kind) {
    this.kind = kind;
    this.info = info;
  }

  @Override
  public void invoke(Object listener) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.E0(info,
            ( Player.Listener)listener);
        break;
      default:
        MediaControllerImplBase.p(info, (Player.Listener) listener);
        break;
    }
  }
}
