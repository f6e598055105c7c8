/*
 * Stateless helper with three roles. As a Consumer it passes a PlayerWrapper to
 * MediaSessionStub.M1, as a Bundleable creator it rebuilds a SessionToken, and as a listener event
 * it signals onRenderedFirstFrame.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class n6_2 implements Consumer, ListenerSet.Event, Bundleable.Creator {
  @Override
  public final void accept(Object player) {
    MediaSessionStub.M1((PlayerWrapper) player);
  }

  @Override
  public final Bundleable fromBundle(Bundle bundle) {
    return SessionToken.fromBundle(bundle);
  }

  @Override
  public final void invoke(Object listener) {
    ((Player.Listener) listener).onRenderedFirstFrame();
  }
}
