/*
 * Turns a captured PlayerInfo into a ListenerSet event. Each listener is cast to Player.Listener
 * and passed, with that PlayerInfo, to one of two static MediaControllerImplBase handlers chosen
 * by the kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class j1_2 implements ListenerSet.Event {
  public final int d;
  public final PlayerInfo e;

  public j1_2(PlayerInfo playerInfo, int kind) {
    this.d = kind;
    this.e = playerInfo;
  }

  @Override
  public final void invoke(Object listener) {
    PlayerInfo playerInfo = this.e;
    Player.Listener playerListener = (Player.Listener) listener;
    // Only kind 0 selects F, and every other value falls through to n0.
    switch (this.d) {
      case 0:
        MediaControllerImplBase.F(playerInfo, playerListener);
        return;
      default:
        MediaControllerImplBase.n0(playerInfo, playerListener);
        return;
    }
  }
}
