/*
 * Wraps a single value and implements four interfaces, each casting it to a different type. These
 * are MediaController for accept, AudioAttributes for listener events, Bundle for controller
 * callbacks and MediaSessionLegacyStub for legacy session tasks. The constructor argument decides
 * which of these may be called.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class n2_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, Consumer {
  public final Object d;

  public n2_2(Object value) {
    this.d = value;
  }

  /**
   * The argument here is a MediaController.Listener, not a player.
   */
  @Override
  public final void accept(Object listener) {
    MediaController.a((MediaController) this.d, (MediaController.Listener) listener);
  }

  @Override
  public final void invoke(Object listener) {
    MediaControllerImplBase.N0((AudioAttributes) this.d, (Player.Listener) listener);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaSessionImpl.m((Bundle) this.d, controllerCb, seq);
  }

  @Override
  public final void run(MediaSession.ControllerInfo controllerInfo) {
    MediaSessionLegacyStub.j((MediaSessionLegacyStub) this.d, controllerInfo);
  }
}
