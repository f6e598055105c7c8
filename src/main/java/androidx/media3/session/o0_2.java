/*
 * Adapts a controller into a remote session task whose run passes the held controller, the session
 * binder and the sequence number to one of three static helpers on MediaControllerImplBase.
 */
package androidx.media3.session;

// Merged lambda; d selects which call runs.
public final class o0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int d;
    public final MediaControllerImplBase e;

    public o0_2(MediaControllerImplBase ctrl, int k) { 
        this.d = k;
        this.e = ctrl; 
    }

    @Override
    public final void run(IMediaSession sessionBinder, int sequenceNumber) {
        // Selectors 0 and 1 pick fixed helpers; any other value, including a negative one, falls
        // to M.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.C0(e, sessionBinder, sequenceNumber);
                break;
            case 1:
                MediaControllerImplBase.F0(e, sessionBinder, sequenceNumber);
                break;
            default:
                MediaControllerImplBase.M(e, sessionBinder, sequenceNumber);
        }
    }
}
