/*
 * Holds two objects and implements three callback interfaces, casting both objects to the types
 * each static target expects: a legacy controller and its ControllerInfo for accept, a controller
 * and a list for the remote session task, or two PlayerWrapper objects for the controller-callback
 * task.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class z1_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer, MediaSessionImpl.RemoteControllerTask {
    public final Object d;
    public final Object e;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaControllerImplLegacy.i((MediaControllerImplLegacy) this.d, (MediaControllerImplLegacy.ControllerInfo) this.e, (MediaController.Listener) listener);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.Z0((MediaControllerImplBase) this.d, (List) this.e, session, seq);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        // Both stored objects must be PlayerWrapper instances here, and they are passed in the
        // same order they were given to the constructor.
        MediaSessionImpl.a((PlayerWrapper) this.d, (PlayerWrapper) this.e, controllerCb, seq);
    }

    public z1_2(Object first, Object second) {
        this.d = first;
        this.e = second;
    }
}
