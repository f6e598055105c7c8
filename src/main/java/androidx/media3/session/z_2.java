/*
 * Holds one int and uses it both for a listener event, through MediaControllerImplBase.k, and for
 * a PlayerWrapper consumer, through MediaSessionStub.Q0.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class z_2 implements ListenerSet.Event, Consumer {
    public final int d;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.k(this.d, (Player.Listener) listener);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object playerWrapper) {
        MediaSessionStub.Q0(this.d, (PlayerWrapper) playerWrapper);
    }

    /**
     * The same value reaches both calls, and nothing here changes it after construction.
     */
    public z_2(int value) {
        this.d = value;
    }
}
