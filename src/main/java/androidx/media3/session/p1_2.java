/*
 * Carries two captured objects and a selector, and forwards them through whichever interface the
 * caller uses. As a consumer it notifies a controller listener, as an event it notifies a player
 * listener, and as a session task it returns a custom-command result. What e and f must hold
 * depends on the method called, so the constructor arguments must match the intended use.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

// Merged lambda; d selects which controller listener call accept makes.
public final class p1_2 implements ListenerSet.Event, Consumer, MediaSessionStub.SessionTask {
    public final Object e;
    public final Object f;
    public final int d;

    public p1_2(int kind, Object controller, Object payload) {
        this.d = kind;
        this.e = controller;
        this.f = payload;
    }

    @Override
    public void accept(Object listener) {
        // Selector 1 passes a Bundle to O0. Selector 0 and every other value pass a PendingIntent
        // to h, because default shares the case 0 label.
        int kind = this.d;
        Object controller = this.e;
        Object payload = this.f;

        switch (kind) {
            case 0: default:
                MediaControllerImplBase.h(
                		(MediaControllerImplBase)controller,
                		(PendingIntent)payload, (MediaController.Listener)listener);
                return;
            case 1:
            	MediaControllerImplBase.O0(
            			(MediaControllerImplBase)controller,
            			(Bundle)payload, (MediaController.Listener)listener);

        }
    }

    @Override
    public void invoke(Object listener) {
        // Here e must be a MediaItem and f a boxed Integer, and the selector is ignored.
        MediaControllerImplBase.U0((MediaItem)this.e, (Integer)this.f, (Player.Listener)listener);
    }

    @Override
    public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int seq) {
        // Returns whatever the helper returns, with the command taken from e and its extras from
        // f.
        return MediaSessionStub.b1((SessionCommand)this.e,
                (Bundle)this.f, sessionImpl, controller, seq);
    }
}
