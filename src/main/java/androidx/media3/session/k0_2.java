/*
 * Pairs one target object with a boolean. As a Consumer it applies AudioAttributes to a
 * PlayerWrapper, and as a remote session task it forwards a MediaControllerImplBase to j0.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.Consumer;

public final class k0_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer {
  /**
   * Its runtime type decides which entry point is usable: AudioAttributes for accept,
   * MediaControllerImplBase for run.
   */
  public final Object e;
  public final boolean d;

  public k0_2(Object target, boolean flag) {
    this.e = target;
    this.d = flag;
  }

  @Override
  public final void accept(Object player) {
    MediaSessionStub.d1((AudioAttributes) this.e, this.d, (PlayerWrapper) player);
  }

  @Override
  public final void run(IMediaSession iMediaSession, int seq) {
    MediaControllerImplBase.j0((MediaControllerImplBase) this.e, this.d, iMediaSession, seq);
  }
}
