/*
 * Runnable that, depending on kind, either passes its target to MediaSessionImpl.b or releases it
 * as a MediaController.
 */
package androidx.media3.session;

public final class v4_2 implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Object e;

    /**
     * Kind 0 needs a MediaSessionImpl target, and every other kind needs a MediaController.
     */
    public v4_2(Object target, int kind) {
        this.d = kind;
        this.e = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        Object target = this.e;
        switch (kind) {
            case 0:
                MediaSessionImpl.b((MediaSessionImpl) target);
                return;
            default:
                ((MediaController) target).release();
                return;
        }
    }
}
