/*
 * Holds two untyped captures that each interface reads differently. The remote session task treats
 * them as a controller and a Surface; the legacy session task treats them as a stub and a Rating.
 * There is no selector, so the caller must capture the pair that matches the interface used.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.Rating;

public final class u1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final Object d;
    public final Object e;

    public u1_2(Object ctrl, Object rating) {
        this.d = ctrl;
        this.e = rating;

    }

    @Override
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.t((MediaControllerImplBase)d, (Surface)e, session, seq);
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.r((MediaSessionLegacyStub)this.d, (Rating)this.e, controllerInfo);
    }
}
