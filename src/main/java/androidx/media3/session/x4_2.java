/*
 * Executor that passes each runnable to MediaSessionImpl.j for kind 0, or posts it to a stored
 * Handler for any other kind.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class x4_2 implements Executor {
    // Selects how the runnable is executed.
    public final int d;
    public final Object e;

    public x4_2(Object target, int kind) {
        this.d = kind;
        this.e = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int kind = this.d;
        Object target = this.e;
        switch (kind) {
            case 0:
                MediaSessionImpl.j((MediaSessionImpl) target, runnable);
                return;
            default:
                ((Handler) target).post(runnable);
                return;
        }
    }
}
