/*
 * Stores a target and a long position as a session task, and each run override passes both of
 * them, with its own arguments, to a static method.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class u5_2 implements MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final Object e;
    public final long d;

    /**
     * The target's type depends on which run is called: a MediaItem for the MediaSessionStub one,
     * or a MediaSessionLegacyStub for the legacy one.
     */
    public u5_2(Object target, long position) {
        this.e = target;
        this.d = position;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        return MediaSessionStub.P0((MediaItem) this.e, this.d, mediaSessionImpl, controllerInfo, seq);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.u((MediaSessionLegacyStub) this.e, this.d, controllerInfo);
    }
}
