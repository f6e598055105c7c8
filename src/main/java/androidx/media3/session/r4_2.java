/*
 * This Runnable forwards its single captured object to a one-argument helper picked by the
 * selector. Selectors 0 and 1 treat the object as a session; any other value treats it as a
 * controller.
 */
package androidx.media3.session;

// Merged lambda; d selects which call runs.
public final class r4_2 implements Runnable {
    public final int d;
    public final Object e;

    public r4_2(Object session, int k) {
        this.d = k;
        this.e = session;
    }

    @Override
    public void run() {
        switch (this.d) {
            case 0:
                MediaSessionImpl.d((MediaSessionImpl)this.e);
                return;
            case 1:
                MediaSessionImpl.n((MediaSessionImpl)this.e);
                return;
            default:
                MediaControllerImplBase.b1((MediaControllerImplBase)this.e);
        }
    }
}
