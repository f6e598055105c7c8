/*
 * This Runnable carries a session, a controller info and a nested runnable, and hands all three to
 * one of two session helpers. The selector is not passed in; it is fixed by which constructor is
 * called. The overload taking controller info second sets 0, and the one taking the runnable
 * second sets 1.
 */
package androidx.media3.session;

// Merged lambda; d selects which call runs.
public final class s4_2 implements java.lang.Runnable {
    public final int d;
    public final MediaSession.ControllerInfo g;
    public final Runnable f;
    public final MediaSessionImpl e;

    public s4_2(MediaSessionImpl session, MediaSession.ControllerInfo controllerInfo, Runnable runnable) {
        this.d = 0;
        this.e = session;
        this.g = controllerInfo;
        this.f = runnable;
    }

    public s4_2(MediaSessionImpl session, Runnable runnable, MediaSession.ControllerInfo controllerInfo) {
        this.d = 1;
        this.e = session;
        this.f = runnable;
        this.g = controllerInfo;
    }

    @Override
    public void run() {
        int kind = this.d;
        MediaSessionImpl session = this.e;
        MediaSession.ControllerInfo controllerInfo = this.g;
        Runnable runnable = this.f;

        // Both branches pass the arguments in the same order and differ only in the helper.
        // Selector 1 reaches the default branch.
        switch (kind) {
            default:
            	androidx.media3.session.MediaSessionImpl.x(
            			session, controllerInfo, runnable);
            	return;

            case 0:
            	androidx.media3.session.MediaSessionImpl.e(
            			session, controllerInfo, runnable);
        }
    }
}
