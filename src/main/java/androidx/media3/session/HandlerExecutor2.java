/*
 * Executor that does not run the task itself but hands it, with its target, to a method chosen by
 * kind: kind 0 needs a MediaLibrarySessionImpl target, and any other kind needs an Android
 * Handler.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {
  public final int kind;

  public final Object target;

  public HandlerExecutor2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void execute(Runnable runnable) {
    switch (kind) {
      case 0:
        MediaLibrarySessionImpl.N((MediaLibrarySessionImpl) this.target, runnable);
        return;
      default:
        MediaNotificationManager.d((Handler) this.target, runnable);
        return;
    }
  }
}
