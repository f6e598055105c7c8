/*
 * Runnable that makes one of three calls on a stored target, and the kind given at construction
 * chooses which call.
 */
package androidx.media3.session;

public final class u4_2 implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Object e;

    /**
     * The target must match the kind: 0 needs a MediaSessionImpl, 1 needs a SequencedFutureManager
     * and any other value needs a MediaController, or run() throws ClassCastException.
     */
    public u4_2(Object target, int kind) {
        this.d = kind;
        this.e = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        Object target = this.e;
        switch (kind) {
            case 0:
                MediaSessionImpl.E((MediaSessionImpl) target);
                return;
            case 1:
                ((SequencedFutureManager) target).release();
                return;
            default:
                ((MediaController) target).release();
                return;
        }
    }
}
