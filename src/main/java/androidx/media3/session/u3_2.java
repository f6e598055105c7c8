/*
 * Runnable that holds the arguments for one deferred static call and makes that call when run, so
 * the call can be handed to an executor or a handler. The constructor used fixes the kind: the
 * first one targets MediaLibraryServiceLegacyStub.j and the second targets
 * MediaNotificationManager.h.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;

public final class u3_2 implements Runnable {
    // Selects which call run() makes.
    public final int d;
    /**
     * Holds the stub for kind 0 or the notification manager for kind 1, and run() casts it to
     * match the kind.
     */
    public final Object g;
    public final Object h;
    /**
     * Holds the browser-service Result for kind 0 or the MediaController for kind 1, so what it
     * means depends on d.
     */
    public final Object i;
    public final String e;
    public final Bundle f;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        Bundle extras = this.f;
        String mediaId = this.e;
        Object result = this.i;
        Object session = this.h;
        Object target = this.g;
        switch (kind) {
            case 0:
                MediaLibraryServiceLegacyStub.j(extras, (MediaBrowserServiceCompat.Result) result, (MediaLibraryServiceLegacyStub) target, (MediaSession.ControllerInfo) session, mediaId);
                return;
            default:
                MediaNotificationManager.h((MediaNotificationManager) target, (MediaSession) session, mediaId, extras, (MediaController) result);
                return;
        }
    }

    public u3_2(Bundle extras, MediaBrowserServiceCompat.Result result, MediaLibraryServiceLegacyStub stub, MediaSession.ControllerInfo controllerInfo, String mediaId) {
        this.d = 0;
        this.g = stub;
        this.h = controllerInfo;
        this.i = result;
        this.e = mediaId;
        this.f = extras;
    }

    public u3_2(MediaNotificationManager manager, MediaSession mediaSession, String action, Bundle extras, MediaController controller) {
        this.d = 1;
        this.g = manager;
        this.h = mediaSession;
        this.e = action;
        this.f = extras;
        this.i = controller;
    }
}
