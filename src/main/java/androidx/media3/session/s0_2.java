/*
 * Binds one controller to two callbacks without a selector. As a remote session task it forwards
 * the binder and sequence number; as a listener event it forwards the listener cast to
 * Player.Listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class s0_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase d;

    public s0_2(MediaControllerImplBase ctrl) {
        this.d = ctrl;
    }

    @Override
    public void run(IMediaSession binder, int seq) {
        MediaControllerImplBase.a(this.d,
                binder, seq);
    }

    @Override
    public void invoke(Object listener) {
        MediaControllerImplBase.Z(this.d, (Player.Listener)listener);
    }
}
