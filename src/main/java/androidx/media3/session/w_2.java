/*
 * Wraps a MediaControllerImplBase as both a listener consumer and a remote session task, passing
 * it to MediaControllerImplBase.a0 or to q respectively.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class w_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    public final MediaControllerImplBase d;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaControllerImplBase.a0(this.d, (MediaController.Listener) listener);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.q(this.d, session, seq);
    }

    public w_2(MediaControllerImplBase controller) {
        this.d = controller;
    }
}
