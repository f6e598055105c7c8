/*
 * This Runnable forwards two captured objects to one of three static helpers picked by the
 * selector. The pairs are a controller holder with its controller, a session with a controller
 * info, or a session with an Intent.
 */
package androidx.media3.session;

import android.content.Intent;

// Merged lambda; d selects which call runs.
public final class q_2 implements Runnable {
    public final int d;
    public final Object e;

    public q_2(int kind, Object first, Object second) {
        this.d = kind;
        this.e = first;
        this.f = second;
    }

    /**
     * Although it is declared after the constructor, this field is still final and assigned there;
     * it holds the second argument of each call.
     */
    public final Object f;
    @Override
    public void run() {
        switch (this.d) {
            case 0:
                MediaControllerHolder.a((MediaControllerHolder)this.e, (MediaController)this.f);
                return;
            case 1:
                MediaSessionImpl.h(
                		(MediaSessionImpl)this.e,
                		(MediaSession.ControllerInfo)this.f);
                return;
            // Every selector other than 0 and 1 lands here, so e must then be a session and f an
            // Intent.
            default:
                MediaSessionService.b(
                		(MediaSessionImpl)this.e,
                		(Intent)this.f);
        }
    }
}
