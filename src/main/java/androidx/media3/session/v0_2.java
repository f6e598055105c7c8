/*
 * Wraps a single value and implements six callback interfaces, and each override casts that value
 * to the type its static target expects. Because the value has one runtime type, an instance runs
 * without error only through the overrides whose cast that type satisfies, and the rest throw
 * ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

public final class v0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    /**
     * Its runtime type decides which overrides can be used: ControllerInfo, Rating,
     * MediaControllerImplLegacy, MediaControllerImplBase, VideoSize or MediaSessionLegacyStub.
     */
    public final Object d;

    public v0_2(Object value) {
        this.d = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.b((MediaControllerImplLegacy.ControllerInfo) this.d, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        return MediaSessionStub.H((Rating) this.d, mediaSessionImpl, controllerInfo, seq);
    }

    /**
     * Receives a listener and the FlagSet from ListenerSet and passes both, with the stored legacy
     * controller, to MediaControllerImplLegacy.p.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flagSet) {
        MediaControllerImplLegacy.p((MediaControllerImplLegacy) this.d, (Player.Listener) listener, flagSet);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.I((MediaControllerImplBase) this.d, session, seq);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.c((VideoSize) this.d, controllerCb, seq);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.h((MediaSessionLegacyStub) this.d, controllerInfo);
    }
}
