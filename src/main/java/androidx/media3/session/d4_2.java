/*
 * An Executor whose d picks where runnables go. Values 0 and 1 both route through the same static
 * MediaLibrarySessionImpl call, and any other value posts to an Android Handler held in e.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class d4_2 implements Executor {
    public final int d;
    public final Object e;

    public d4_2(Object object, int n) {
        this.d = n;
        this.e = object;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.d) {
            case 0: {
                MediaLibrarySessionImpl.N((MediaLibrarySessionImpl)this.e, runnable);
                return;
            }
            case 1: {
                MediaLibrarySessionImpl.N((MediaLibrarySessionImpl)this.e, runnable);
                return;
            }
            default: {
                ((Handler)this.e).post(runnable);
                return;
            }
        }
    }
}
