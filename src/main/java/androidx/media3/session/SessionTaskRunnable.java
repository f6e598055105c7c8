/*
 * Runnable that stores a kind, a target and an argument and, when run, makes the call chosen by
 * kind. Kind 0 passes the library session and a future, 1 the session and a PlayerWrapper, 2 the
 * session and a ControllerInfo, and any other value a Consumer and a browser listener to
 * MediaBrowser.b.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.media3.common.util.Consumer;

public final class SessionTaskRunnable implements Runnable {
  public final int kind;

  public final Object target;
  public final Object argument;

  public SessionTaskRunnable(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public void run() {
    switch (this.kind) {
      case 0:
        MediaLibrarySessionImpl.O((MediaLibrarySessionImpl) this.target,
            (ListenableFuture) this.argument);
        return;
      case 1:
        MediaSessionImpl.p((MediaSessionImpl) this.target,
            (PlayerWrapper) this.argument);
        return;
      case 2:
        MediaSessionImpl.y((MediaSessionImpl) this.target,
            (MediaSession.ControllerInfo) this.argument);
        return;
      default:
        MediaBrowser.b((Consumer) this.target,
            (MediaBrowser.Listener) this.argument);
        return;
    }
  }
}
