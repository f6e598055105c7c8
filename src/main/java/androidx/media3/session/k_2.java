/*
 * Runnable that dispatches one of three static calls by kind, casting the two captured objects
 * only when run. Kind 0 goes to MediaBrowser.Builder.a, 1 to MediaLibraryServiceLegacyStub.b, and
 * any other kind to MediaSessionImpl.k.
 */
package androidx.media3.session;


import com.google.common.util.concurrent.SettableFuture;
import java.util.List;

public final class k_2 implements Runnable {
  public final int d;
  public final Object e;
  public final Object f;

  public k_2(int kind, Object first, Object second) {
    this.d = kind;
    this.e = first;
    this.f = second;
  }

  @Override
  public final void run() {
    Object second = this.f;
    Object first = this.e;
    // The payload types differ per case, so a kind that does not match what was stored throws
    // ClassCastException.
    switch (this.d) {
      case 0:
        MediaBrowser.Builder.a((MediaControllerHolder) first, (MediaBrowser) second);
        return;
      case 1:
        MediaLibraryServiceLegacyStub.b((SettableFuture) first, (List) second);
        return;
      default:
        MediaSessionImpl.k((MediaSessionImpl) first, (MediaSession.ControllerInfo) second);
        return;
    }
  }
}
