/*
 * Session task that captures an action string, two ints and library params, then passes them to
 * MediaSessionStub.S0 when run.
 */
package androidx.media3.session;

public final class u6_2 implements MediaSessionStub.SessionTask {
    public final String d;
    public final int e;
    public final int f;
    public final MediaLibraryService.LibraryParams g;

    public u6_2(int index, String action, int size, MediaLibraryService.LibraryParams params) {
        this.d = action;
        this.e = index;
        this.f = size;
        this.g = params;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Casts the session to MediaLibrarySessionImpl, so running this task against any other
        // session type throws ClassCastException.
        return MediaSessionStub.S0(this.d, this.e, this.f, this.g, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
    }
}
