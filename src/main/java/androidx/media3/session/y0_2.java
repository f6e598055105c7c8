/*
 * Holds two objects whose types depend on how it is used: a PlayerInfo and an Integer for the
 * listener event, or a session task and a media-item player task for the session-task path.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class y0_2 implements ListenerSet.Event, MediaSessionStub.SessionTask {
    public final Object d;
    public final Object e;

    public y0_2(Object first, Object second) {
        this.d = first;
        this.e = second;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.X((PlayerInfo) this.d, (Integer) this.e, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Passes both stored tasks, with the caller's session, controller and seq, to
        // MediaSessionStub.C1 and returns its result.
        return MediaSessionStub.C1((MediaSessionStub.SessionTask) this.d, (MediaSessionStub.MediaItemPlayerTask) this.e, mediaSessionImpl, controllerInfo, seq);
    }
}
