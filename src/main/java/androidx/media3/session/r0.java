/*
 * This remote session task captures a controller and two ints, and passes them with the binder and
 * sequence number to one of two helpers.
 */
package androidx.media3.session;

// Merged lambda; d selects which call runs.
public final class r0 implements MediaControllerImplBase.RemoteSessionTask {
    public final int d;
    public final MediaControllerImplBase e;

    public final int f;
    public final int g;

    public r0(MediaControllerImplBase ctrl, int firstArg, int secondArg, int kind) {
        this.d = kind;
        this.e = ctrl;
        this.f = firstArg;
        this.g = secondArg;
    }

    @Override
    public void run(IMediaSession binder, int seq) {
        // Only selector 0 picks u0; any other value picks l0. Both receive the two ints in
        // constructor order.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.u0(this.e, this.f, this.g, binder, seq);
                return;
            default:
                MediaControllerImplBase.l0(this.e, this.f, this.g, binder, seq);
        }
    }
}
