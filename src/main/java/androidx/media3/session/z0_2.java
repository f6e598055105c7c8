/*
 * Remote session task that passes its controller, the session and seq to
 * MediaControllerImplBase.e1 when kind is 0, and to r for every other kind.
 */
package androidx.media3.session;

public final class z0_2 implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call run() makes.
    public final int d;
    public final MediaControllerImplBase e;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        int kind = this.d;
        MediaControllerImplBase controller = this.e;
        switch (kind) {
            case 0:
                MediaControllerImplBase.e1(controller, session, seq);
                return;
            default:
                MediaControllerImplBase.r(controller, session, seq);
                return;
        }
    }

    /**
     * Any kind other than 0 selects r, and because d is final the choice is fixed once the object
     * is built.
     */
    public z0_2(MediaControllerImplBase controller, int kind) {
        this.d = kind;
        this.e = controller;
    }
}
