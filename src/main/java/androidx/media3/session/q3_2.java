/*
 * This Runnable forwards two captured objects to one of three static helpers chosen by the
 * selector. Two of the helpers are on the legacy library stub and work with futures; the third is
 * on the session. The two-argument constructor is a shortcut for selector 1, with the future
 * stored in e and the result callback in f.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.SettableFuture;
import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

// Merged lambda; d selects which call runs.
public final class q3_2 implements Runnable {
    public final Object f;
    public final Object e;
    public final int d;

    public q3_2(ListenableFuture future, MediaBrowserServiceCompat.Result cb) {
        this.d = 1;
        this.e = future;
        this.f = cb;
    }

    /**
     * The storage is crossed: first goes to f and second to e, so run passes first as the first
     * argument of h and z.
     */
    public q3_2(int k, Object first, Object second) {
        this.d = k;
        this.f = first;
        this.e = second;
    }

    @Override
    public void run() {
        int kind = this.d;
        Object arg2 = this.e;
        Object arg1 = this.f;

        // Selectors 1 and 0 route the futures; any other value treats f as the session and e as
        // the controller info.
        switch (kind) {
            case 1:
                MediaLibraryServiceLegacyStub.o(
                		(ListenableFuture)arg2,
                		(MediaBrowserServiceCompat.Result)arg1);
                break;

            case 0:
                MediaLibraryServiceLegacyStub.h(
                		(SettableFuture)arg1,
                		(ListenableFuture)arg2);
                break;

            default:
                MediaSessionImpl.z(
                		(MediaSessionImpl)arg1,
                		(MediaSession.ControllerInfo)arg2);
                break;
        }

    }
}
