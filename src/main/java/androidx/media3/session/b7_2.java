/*
 * Captures an ItemList, an int and a long as a session task. When run, it forwards them to a
 * static MediaSessionStub method along with the session, the controller and the int argument n.
 */
package androidx.media3.session;

import collect.ItemList;

import java.util.List;

public final class b7_2 implements MediaSessionStub.SessionTask {
    public final List d;
    public final int e;
    public final long f;

    public b7_2(ItemList itemList, int n, long l) {
        this.d = itemList;
        this.e = n;
        this.f = l;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int n) {
        return MediaSessionStub.h1(this.d, this.e, this.f, mediaSessionImpl, controllerInfo, n);
    }
}
