/*
 * Executor that hands each runnable either to MediaLibrarySessionImpl.N (kind 0) or to a Handler
 * (any other kind).
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class l4_2 implements Executor {
  public final int d;
  public final Object e;

  public l4_2(Object target, int kind) {
    this.d = kind;
    this.e = target;
  }

  @Override
  public final void execute(Runnable runnable) {
    Object target = this.e;
    switch (this.d) {
      case 0:
        MediaLibrarySessionImpl.N((MediaLibrarySessionImpl) target, runnable);
        return;
      default:
        ((Handler) target).post(runnable);
        return;
    }
  }
}
