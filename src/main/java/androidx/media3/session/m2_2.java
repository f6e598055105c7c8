/*
 * Carries an int and one object and implements five callback interfaces, each casting the object
 * to a different type. These are ControllerInfo for accept, MediaControllerImplBase for invoke,
 * PlayerWrapper for the controller-callback run, and MediaSessionLegacyStub or MediaSessionStub
 * for the other two runs. Only the entry point matching the stored object's real type avoids a
 * ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class m2_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, Consumer, MediaSessionStub.MediaItemPlayerTask {
  public final int d;
  public final Object e;

  /**
   * Typed for a PlayerWrapper, so an instance built here fits only the controller-callback run.
   */
  public m2_2(int value, PlayerWrapper playerWrapper) {
    this.d = value;
    this.e = playerWrapper;
  }

  @Override
  public void accept(Object future) {
    MediaSessionStub.u1((MediaSession.ControllerInfo) this.e, this.d, (ListenableFuture) future);
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.q0((MediaControllerImplBase) this.e, this.d, (Player.Listener) listener);
  }

  @Override
  public void run(MediaSession.ControllerCb controllerCb, int seq) {
    PlayerWrapper playerWrapper = (PlayerWrapper) this.e;
    MediaSessionImpl.PlayerListener.o(this.d, playerWrapper, controllerCb, seq);
  }

  /**
   * Untyped constructor for the other roles, with the argument order reversed compared with the
   * first.
   */
  public m2_2(Object target, int value) {
    this.e = target;
    this.d = value;
  }

  @Override
  public void run(MediaSession.ControllerInfo controllerInfo) {
    MediaSessionLegacyStub.s((MediaSessionLegacyStub) this.e, controllerInfo, this.d);
  }

  @Override
  public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo,
      List list) {
    MediaSessionStub.o1((MediaSessionStub) this.e, this.d, playerWrapper, controllerInfo, list);
  }
}
