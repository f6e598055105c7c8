/*
 * Bundles four objects for a deferred static call. Each constructor fixes d so that run picks the
 * delegate matching what was stored. The first constructor sets d to 0 for
 * ConnectedControllersManager, and the second sets it to 1 for MediaNotificationManager.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public final class c_2 implements Runnable {
    public final int d;
    public final Object e;
    public final Object f;
    /**
     * The constructors fill h and g with different types. The first stores the controller record
     * in h and the second flag in g; the second stores the session in h and the listener in g.
     */
    public final Object h;
    public final Object g;

    public c_2(ConnectedControllersManager connectedControllersManager, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean otherAtomicBoolean) {
        this.d = 0;
        this.e = connectedControllersManager;
        this.f = atomicBoolean;
        this.h = connectedControllerRecord;
        this.g = otherAtomicBoolean;
    }

    @Override
    public final void run() {
        switch (this.d) {
            case 0: {
                // Here f and g are two separate AtomicBoolean flags, passed in the order they were
                // given.
                ConnectedControllersManager.a((ConnectedControllersManager)this.e, (AtomicBoolean)this.f, (ConnectedControllersManager.ConnectedControllerRecord)this.h, (AtomicBoolean)this.g);
                return;
            }
            default: {
                // This is reached only with d equal to 1, since d is final and only the two
                // constructors set it; the casts match the second constructor's storage.
                MediaNotificationManager.a((MediaNotificationManager)this.e, (ListenableFuture)this.f, (MediaNotificationManager.MediaControllerListener)this.g, (MediaSession)this.h);
                return;
            }
        }
    }

    public c_2(MediaNotificationManager mediaNotificationManager, ListenableFuture future, MediaNotificationManager.MediaControllerListener mediaControllerListener, MediaSession mediaSession) {
        this.d = 1;
        this.e = mediaNotificationManager;
        this.f = future;
        this.g = mediaControllerListener;
        this.h = mediaSession;
    }
}
