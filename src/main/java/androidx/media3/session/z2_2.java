/*
 * Holds one value and a kind and implements three callback interfaces. Only invoke() reads the
 * kind, choosing between a ControllerInfo call and a PlaybackException call, while the two run
 * overrides ignore it and cast the value to PlaybackParameters or MediaSessionLegacyStub.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class z2_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    // Selects which call invoke() makes.
    public final int d;
    public final Object e;

    /**
     * The value's type must fit the interface it is used through and, for invoke(), the kind as
     * well: 0 needs a ControllerInfo, and any other kind needs a PlaybackException.
     */
    public z2_2(Object value, int kind) {
        this.d = kind;
        this.e = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int kind = this.d;
        Object value = this.e;
        switch (kind) {
            case 0:
                MediaControllerImplLegacy.g((MediaControllerImplLegacy.ControllerInfo) value, (Player.Listener) listener);
                return;
            // Every kind other than 0 reaches this branch, so the value must then be a
            // PlaybackException.
            default:
                MediaControllerImplLegacy.l((PlaybackException) value, (Player.Listener) listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.m((PlaybackParameters) this.e, controllerCb, seq);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.p((MediaSessionLegacyStub) this.e, controllerInfo);
    }
}
