/*
 * This remote session task passes the held controller, binder and sequence number to one of two
 * helpers. Selector 0 calls g1, and every other value, including negative ones, calls c0.
 */
package androidx.media3.session;

// Merged lambda; d selects which call runs.
public final class t1_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int d;
    public final MediaControllerImplBase e;

    public t1_2(MediaControllerImplBase ctrl, int kind) {
        this.d = kind;
        this.e = ctrl;
    }

    @Override
    public void run(IMediaSession binder, int seq) {
        switch (this.d) {
            default:
            	androidx.media3.session.MediaControllerImplBase.c0(
            			this.e, binder, seq); break;
            case 0:
            	androidx.media3.session.MediaControllerImplBase.g1(
            			this.e, binder, seq); break;
        }
    }
}
