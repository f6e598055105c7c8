/*
 * Runnable that holds a kind and two objects and uses them to make one of five static calls. Kinds
 * 0 to 3 each pick a call, and any other value goes to MediaSessionStub.V0.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.media.MediaBrowserServiceCompat;

public final class w3_2 implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Object e;
    public final Object f;

    /**
     * The types of first and second must match the branch the kind picks; for example, kind 2
     * needs a MediaSessionImpl followed by a ControllerInfo.
     */
    public w3_2(int kind, Object first, Object second) {
        this.d = kind;
        this.e = first;
        this.f = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        Object second = this.f;
        Object first = this.e;
        switch (kind) {
            case 0:
                MediaLibraryServiceLegacyStub.p((ListenableFuture) first, (MediaBrowserServiceCompat.Result) second);
                return;
            case 1:
                MediaLibrarySessionImpl.M((MediaLibrarySessionImpl) second, (ListenableFuture) first);
                return;
            case 2:
                MediaSessionImpl.g((MediaSessionImpl) first, (MediaSession.ControllerInfo) second);
                return;
            case 3:
                MediaSessionService.c((MediaNotificationManager) first, (MediaSession) second);
                return;
            default:
                MediaSessionStub.V0((MediaSessionStub) first, (MediaSession.ControllerInfo) second);
                return;
        }
    }

    /**
     * Fixes the kind at 1 and stores the future as first and the session as second, which is the
     * order case 1 reads them back in.
     */
    public w3_2(MediaLibrarySessionImpl mediaLibrarySessionImpl, ListenableFuture future) {
        this.d = 1;
        this.f = mediaLibrarySessionImpl;
        this.e = future;
    }
}
