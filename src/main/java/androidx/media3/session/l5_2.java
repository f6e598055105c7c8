/*
 * Carries one float and applies it in two ways: to a PlayerWrapper through MediaSessionStub.I0, or
 * to a controller callback with its sequence number through PlayerListener.a.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class l5_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
  public final float d;

  public l5_2(float volume) {
    this.d = volume;
  }

  @Override
  public final void accept(Object player) {
    MediaSessionStub.I0(this.d, (PlayerWrapper) player);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaSessionImpl.PlayerListener.a(this.d, controllerCb, seq);
  }
}
