/*
 * This stateless adapter exposes three single-call hooks: a listener event, a player-wrapper
 * consumer and a bundle creator that rebuilds a SessionResult. Each one casts its argument and
 * forwards it unchanged.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class p0_2 implements ListenerSet.Event, Consumer, Bundleable.Creator {

    @Override
    public void invoke(Object listener) {
        MediaControllerImplBase.n((Player.Listener)listener);
    }

    @Override
    public void accept(Object item) {
        MediaSessionStub.I1((PlayerWrapper)item);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return SessionResult.fromBundle(bundle);
    }
}
