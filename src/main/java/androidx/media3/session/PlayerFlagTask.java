/*
 * Holds one boolean for two paths. As a Consumer of the player it calls M0 for kind 1 and K0
 * otherwise; as a remote controller task it ignores kind and passes the flag to PlayerListener.w.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class PlayerFlagTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
  public final int kind;

  public final boolean flag;

  public PlayerFlagTask(boolean flag, int kind) {
    this.kind = kind;
    this.flag = flag;
  }

  @Override
  public void accept(Object playerWrapper) {
    switch (kind) {
      case 1:
        MediaSessionStub.M0(flag, (PlayerWrapper) playerWrapper);
        break;
      default:
        MediaSessionStub.K0(flag, (PlayerWrapper) playerWrapper);
        break;
    }
  }

  @Override
  public void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaSessionImpl.PlayerListener.w(flag, controllerCb, seq);
  }
}
