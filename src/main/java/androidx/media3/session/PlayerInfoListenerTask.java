/*
 * Listener event carrying a PlayerInfo; invoke forwards the info and the listener, cast to
 * Player.Listener, to I0 for kind 0 and to g0 for every other kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerInfoListenerTask implements ListenerSet.Event {
  public final int kind;

  public final PlayerInfo info;

  public PlayerInfoListenerTask(PlayerInfo info, int kind) {
    this.kind = kind;
    this.info = info;
  }

  @Override
  public void invoke(Object listener) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.I0(info,
            (Player.Listener) listener);
        break;
      default:
        MediaControllerImplBase.g0(info,
            (Player.Listener) listener);
        break;
    }
  }
}
