/*
 * Wraps one owner object that each of three roles casts differently. It is a
 * MediaLibraryServiceLegacyStub when mapping a LibraryResult to a future, a PlayerInfo for
 * listener events, and a MediaSessionLegacyStub for legacy session tasks.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class m1_2 implements ListenerSet.Event, AsyncFunction, MediaSessionLegacyStub.SessionTask {
  public final Object d;

  public m1_2(Object owner) {
    this.d = owner;
  }

  @Override
  public final ListenableFuture apply(Object result) {
    return MediaLibraryServiceLegacyStub.n((MediaLibraryServiceLegacyStub) this.d, (LibraryResult) result);
  }

  @Override
  public final void invoke(Object listener) {
    MediaControllerImplBase.o((PlayerInfo) this.d, (Player.Listener) listener);
  }

  @Override
  public final void run(MediaSession.ControllerInfo controllerInfo) {
    MediaSessionLegacyStub.t((MediaSessionLegacyStub) this.d, controllerInfo);
  }
}
