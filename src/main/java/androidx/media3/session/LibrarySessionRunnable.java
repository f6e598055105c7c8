/*
 * Runnable that captures the arguments of one of two deferred calls and makes that call when run.
 * Each constructor fixes kind, so the fields hold the types that the matching branch casts them
 * to.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class LibrarySessionRunnable implements Runnable {
  public final int kind;

  /**
   * owner, secondary and extra change type with the constructor: for kind 0 they hold the library
   * session, a future and a String; for kind 1 they hold the stub, a MediaSessionImpl and an
   * IMediaController.
   */
  public final Object owner;
  public final MediaSession.ControllerInfo controller;
  public final Object extra;
  public final Object secondary;

  public LibrarySessionRunnable(
      MediaLibrarySessionImpl owner,
      ListenableFuture future,
      MediaSession.ControllerInfo controller,
      String extra) {
    this.kind = 0;
    this.owner = owner;
    this.secondary = future;
    this.controller = controller;
    this.extra = extra;
  }

  public LibrarySessionRunnable(
      MediaSessionStub owner,
      MediaSession.ControllerInfo controller,
      MediaSessionImpl session,
      IMediaController iController) {
      this.kind = 1;
    this.owner = owner;
    this.controller = controller;
    this.secondary = session;
    this.extra = iController;
  }

  @Override
  public void run() {
        // Kind 0 is set only by the first constructor and leads to J; the second constructor sets
        // 1, which falls to the default branch and J0.
        switch (this.kind) {
          case 0:
            MediaLibrarySessionImpl.J((MediaLibrarySessionImpl) this.owner, (ListenableFuture) this.secondary, this.controller, (String) this.extra);
            break;
          default:
                      MediaSessionStub.J0((MediaSessionStub) this.owner, this.controller,
                  (MediaSessionImpl) this.secondary, (IMediaController) this.extra);
            break;
        }
  }
}
