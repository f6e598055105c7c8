/*
 * Pairs a target with an int and implements three callback interfaces, and each one passes both
 * values to a static method after casting the target to the type that method expects.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class x_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.MediaItemPlayerTask {
    public final Object d;
    public final int e;

    /**
     * The target must be a MediaControllerImplBase for invoke and the remote session run, or a
     * MediaSessionStub for the media-item player run, and the int goes to each call unchanged.
     */
    public x_2(Object target, int index) {
        this.d = target;
        this.e = index;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.T((MediaControllerImplBase) this.d, this.e, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.K((MediaControllerImplBase) this.d, this.e, session, seq);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.H1((MediaSessionStub) this.d, this.e, playerWrapper, controllerInfo, list);
    }
}
