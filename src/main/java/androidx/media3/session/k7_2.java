/*
 * Chooses a player action by an int and also acts as a media-item player task. accept seeks
 * forward or stops, while run forwards to MediaSessionStub.F1.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class k7_2 implements MediaSessionStub.MediaItemPlayerTask, Consumer {
  public final int d;

  public k7_2(int action) {
    this.d = action;
  }

  @Override
  public final void accept(Object player) {
    // Only action 1 seeks forward; 0 and every other value stop the player.
    switch (this.d) {
      case 1:
        ((PlayerWrapper) player).seekForward();
        return;
      default:
        ((PlayerWrapper) player).stop();
        return;
    }
  }

  @Override
  public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo,
      List list) {
    MediaSessionStub.F1(playerWrapper, controllerInfo, list);
  }
}
