/*
 * Holds an int selector and two untyped objects. On run it calls one of four static methods,
 * casting the objects to the types that method expects.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import android.os.ResultReceiver;

public final class a5_2 implements Runnable {
    public final int d;
    public final Object e;
    public final Object f;

    public a5_2(int n, Object first, Object second) {
        this.d = n;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void run() {
        // The selector must match the stored types. A value of 0 needs a MediaSessionImpl and
        // ControllerInfo, 1 needs a ListenableFuture and ResultReceiver, and 2 needs a
        // MediaSessionLegacyStub and PlayerWrapper. Any other value needs a MediaSessionStub and
        // IMediaController. A mismatch throws ClassCastException when run executes, not at
        // construction.
        switch (this.d) {
            case 0: {
                MediaSessionImpl.s((MediaSessionImpl)this.e, (MediaSession.ControllerInfo)this.f);
                return;
            }
            case 1: {
                MediaSessionLegacyStub.f((ListenableFuture)this.e, (ResultReceiver)this.f);
                return;
            }
            case 2: {
                MediaSessionLegacyStub.d((MediaSessionLegacyStub)this.e, (PlayerWrapper)this.f);
                return;
            }
            default: {
                MediaSessionStub.E0((MediaSessionStub)this.e, (IMediaController)this.f);
                return;
            }
        }
    }
}
