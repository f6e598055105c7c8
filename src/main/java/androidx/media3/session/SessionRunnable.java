/*
 * Runnable that holds a target and an argument and, when run, makes one of four deferred calls
 * chosen by kind, so the pair's types must match the kind. Kind 0 expects the legacy controller
 * and a MediaSessionCompat token, 1 a future and a browser service Result, 2 the library session
 * and a future, and any other value the legacy stub and a PlayerWrapper.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

public final class SessionRunnable implements Runnable {
  public final int kind;

  public final Object target;
  public final Object argument;

  public SessionRunnable(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public void run() {
    switch (this.kind) {
      case 0:
        MediaControllerImplLegacy.y((MediaControllerImplLegacy) this.target, (MediaSessionCompat.Token) this.argument);
        break;
      case 1:
        MediaLibraryServiceLegacyStub.q((ListenableFuture) this.target, (MediaBrowserServiceCompat.Result) this.argument);
        break;
      case 2:
        MediaLibrarySessionImpl.F((MediaLibrarySessionImpl) this.target, (ListenableFuture) this.argument);
        break;
      default:
        MediaSessionLegacyStub.g((MediaSessionLegacyStub) this.target, (PlayerWrapper) this.argument);
        break;
    }
  }
}
