/*
 * Defers one of two session calls as a Runnable. The two untyped payload fields are cast only when
 * run executes, so their runtime types must match the kind given to the constructor.
 */
package androidx.media3.session;

public final class j4_2 implements Runnable {
  public final int d;
  public final MediaSessionImpl e;
  public final Object f;
  public final Object g;

  public j4_2(MediaSessionImpl impl, Object first, Object second, int kind) {
    this.d = kind;
    this.e = impl;
    this.f = first;
    this.g = second;
  }

  @Override
  public final void run() {
    MediaSessionImpl mediaSessionImpl = this.e;
    Object second = this.g;
    Object first = this.f;
    // Kind 0 needs a MediaLibrarySessionImpl, a ControllerInfo and a String. Any other kind needs
    // a player task and a MediaItemsWithStartPosition, or the cast fails at run time.
    switch (this.d) {
      case 0:
        MediaLibrarySessionImpl.H((MediaLibrarySessionImpl) mediaSessionImpl, (MediaSession.ControllerInfo) first, (String) second);
        return;
      default:
        MediaSessionStub.e1(mediaSessionImpl, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) first, (MediaSession.MediaItemsWithStartPosition) second);
        return;
    }
  }
}
