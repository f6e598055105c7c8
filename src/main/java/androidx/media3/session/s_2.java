/*
 * This Executor hands each runnable to a controller holder's static helper for selector 0, or
 * posts it to an Android Handler for any other selector.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

// Merged lambda; d selects where the runnable is executed.
public final class s_2 implements Executor {
    public final int d;
    public final Object e;

    public s_2(Object aux, int k) {
        this.e = aux;
        this.d = k;
    }

    @Override
    public void execute(Runnable r) {
        switch (this.d) {
            case 0:
                MediaControllerHolder.b(
                		(MediaControllerHolder)this.e, r);
                return;
            default:
            	((Handler)this.e).post(r);
                return;
        }
    }
}
