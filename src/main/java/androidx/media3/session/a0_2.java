/*
 * Packages one object and one Bundleable so that an instance can act either as a session-side task
 * or as a controller-side remote task.
 */
package androidx.media3.session;

import androidx.media3.common.Bundleable;
import androidx.media3.common.TrackSelectionParameters;

public final class a0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    public final Object d;
    public final Bundleable e;

    public a0_2(Object object, Bundleable bundleable) {
        this.d = object;
        this.e = bundleable;
    }

    @Override
    public final Object run(MediaSessionImpl impl, MediaSession.ControllerInfo controllerInfo, int n) {
        // In the session-side role, d must be a String, e must be LibraryParams and impl must be a
        // MediaLibrarySessionImpl, or the casts throw ClassCastException.
        return MediaSessionStub.R0((String)this.d, (MediaLibraryService.LibraryParams)this.e, (MediaLibrarySessionImpl)impl, controllerInfo, n);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int n) {
        // In the controller-side role, d must be a MediaControllerImplBase and e must be
        // TrackSelectionParameters. Which role an instance can serve depends on what it was built
        // with.
        MediaControllerImplBase.B0((MediaControllerImplBase)this.d, (TrackSelectionParameters)this.e, iMediaSession, n);
    }
}
