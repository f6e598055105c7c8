/*
 * Runnable that passes its ControllerInfo to MediaSessionImpl.i with a session when kind is 0, or
 * to MediaSessionLegacyStub.l with a legacy session task for any other kind.
 */
package androidx.media3.session;

public final class z4_2 implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Object f;
    public final MediaSession.ControllerInfo e;

    /**
     * The target's type must match the kind, or run() throws ClassCastException.
     */
    public z4_2(Object target, MediaSession.ControllerInfo controllerInfo, int kind) {
        this.d = kind;
        this.f = target;
        this.e = controllerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        MediaSession.ControllerInfo controllerInfo = this.e;
        Object target = this.f;
        switch (kind) {
            case 0:
                MediaSessionImpl.i((MediaSessionImpl) target, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.l((MediaSessionLegacyStub.SessionTask) target, controllerInfo);
                return;
        }
    }
}
