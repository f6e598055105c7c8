/*
 * This legacy session task passes the held stub and the incoming controller info to one of two
 * static helpers. Selector 0 picks v, and every other value picks z.
 */
package androidx.media3.session;

// Merged lambda; d selects which call runs.
public final class r5_2 implements MediaSessionLegacyStub.SessionTask {
    public final MediaSessionLegacyStub e;
    public final int d;

    public r5_2(MediaSessionLegacyStub stub, int k) {
        this.d = k;
        this.e = stub;
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.d) {
            case 0:
                MediaSessionLegacyStub.v(this.e, controllerInfo);
                break;
            default:
                MediaSessionLegacyStub.z(this.e, controllerInfo);
        }
    }
}
