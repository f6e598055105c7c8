/*
 * Holds a controller and an int and serves both as a listener event and as a remote session task.
 * invoke() always passes them to MediaControllerImplBase.c1, while run() picks J0 or b0 by kind,
 * so the kind has no effect on invoke().
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class u_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {
    // Selects which call run() makes.
    public final int d;
    public final MediaControllerImplBase e;
    /**
     * Passed unchanged as the int argument of every call this class makes.
     */
    public final int f;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int value = this.f;
        Player.Listener listener = (Player.Listener) obj;
        MediaControllerImplBase.c1(this.e, value, listener);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        int kind = this.d;
        int value = this.f;
        MediaControllerImplBase controller = this.e;
        switch (kind) {
            case 1:
                MediaControllerImplBase.J0(controller, value, session, seq);
                return;
            // Any kind other than 1, including 0, reaches this branch.
            default:
                MediaControllerImplBase.b0(controller, value, session, seq);
                return;
        }
    }

    public u_2(MediaControllerImplBase controller, int value, int kind) {
        this.d = kind;
        this.e = controller;
        this.f = value;
    }
}
