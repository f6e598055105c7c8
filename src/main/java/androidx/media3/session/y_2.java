/*
 * Holds an object and an int for two remote tasks: with a MediaControllerImplBase it feeds H0, and
 * with a Timeline it feeds MediaSessionImpl.PlayerListener.e.
 */
package androidx.media3.session;

import androidx.media3.common.Timeline;

public final class y_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {
    public final Object e;
    public final int d;

    /**
     * Each run override casts the target to its own type, so a single instance fits only one of
     * them.
     */
    public y_2(Object target, int value) {
        this.e = target;
        this.d = value;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.H0((MediaControllerImplBase) this.e, this.d, session, seq);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.e((Timeline) this.e, this.d, controllerCb, seq);
    }
}
