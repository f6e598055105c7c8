/*
 * Task with two constructors, and the pair each one stores decides which run override can be used:
 * the SessionCommand and Bundle pair serves the controller-stub task, and the controller and list
 * pair serves the remote session task. There is no kind field, so calling the other override
 * throws ClassCastException.
 */
package androidx.media3.session;

import android.os.Bundle;

import java.util.List;

public final class v_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
    public final int d;
    public final Object e;
    public final Object f;

    /**
     * Stores the command and extras for the MediaControllerStub.J0 call in
     * run(MediaControllerImplBase).
     */
    public v_2(int commandCode, SessionCommand sessionCommand, Bundle extras) {
        this.d = commandCode;
        this.e = sessionCommand;
        this.f = extras;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase controller = (MediaControllerImplBase) this.e;
        List list = (List) this.f;
        MediaControllerImplBase.r0(controller, this.d, list, session, seq);
    }

    public v_2(int commandCode, List list, MediaControllerImplBase controller) {
        this.e = controller;
        this.d = commandCode;
        this.f = list;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase controller) {
        SessionCommand sessionCommand = (SessionCommand) this.e;
        Bundle extras = (Bundle) this.f;
        MediaControllerStub.J0(this.d, sessionCommand, extras, controller);
    }
}
