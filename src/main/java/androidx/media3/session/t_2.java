/*
 * Holds three untyped captures and forwards them through two interfaces. As a remote session task
 * it reads them as a controller, a String and a Rating; as a legacy session task it reads them as
 * a stub, a command and a Bundle. Nothing checks which shape was captured, so a mismatch fails
 * with ClassCastException only when the method runs.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Rating;

public final class t_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {

    public final Object d;
    public final Object e;
    public final Object f;

    public t_2(Object controller, Object firstArg, Object secondArg) {
        this.d = controller;
        this.e = firstArg;
        this.f = secondArg;
    }

    @Override
    public final void run(IMediaSession binder, int seq) {
        MediaControllerImplBase.d0(
                (MediaControllerImplBase)this.d, (String)this.e,
                (Rating)this.f, binder, seq);
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.m(
                (MediaSessionLegacyStub)this.d, (SessionCommand)this.e,
                (Bundle)f,
                controllerInfo);
    }
}
