/*
 * Remote session task that passes its controller, the session and seq to
 * MediaControllerImplBase.h0 when kind is 0, and to K0 for any other kind.
 */
package androidx.media3.session;

public final class x1_2 implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call run() makes.
    public final int d;
    public final MediaControllerImplBase e;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        int kind = this.d;
        MediaControllerImplBase controller = this.e;
        switch (kind) {
            case 0:
                MediaControllerImplBase.h0(controller, session, seq);
                return;
            default:
                MediaControllerImplBase.K0(controller, session, seq);
                return;
        }
    }

    /**
     * The kind is final, so the branch is fixed at construction, and only 0 reaches h0.
     */
    public x1_2(MediaControllerImplBase controller, int kind) {
        this.d = kind;
        this.e = controller;
    }
}
