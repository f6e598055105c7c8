/*
 * Binds one controller to two helpers with no selector. run forwards the binder and sequence
 * number, and invoke forwards the listener after casting it to Player.Listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class u0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final MediaControllerImplBase d;

    public u0_2(MediaControllerImplBase c) {
        this.d = c;
    }

    @Override
    public void run(IMediaSession session, int seq) {
        MediaControllerImplBase.b(this.d, session, seq);
    }

    @Override
    public void invoke(Object listener) {
        MediaControllerImplBase.R(this.d, (Player.Listener)listener);
    }
}
