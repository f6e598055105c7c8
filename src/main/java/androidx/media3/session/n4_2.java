/*
 * Defers a notification update. It captures manager, session, item list, callback and a flag, and
 * when run hands them all to MediaNotificationManager.b in that order.
 */
package androidx.media3.session;

import collections.ItemList;

public final class n4_2 implements Runnable {
  public final MediaNotificationManager d;
  public final MediaSession e;
  public final ItemList f;
  public final MediaNotification.Provider.Callback g;
  public final boolean h;

  /**
   * The callback is declared as h0_2 but stored as MediaNotification.Provider.Callback, so h0_2
   * must be assignable to that interface.
   */
  public n4_2(MediaNotificationManager mediaNotificationManager, MediaSession mediaSession, ItemList items, h0_2 callback, boolean flag) {
    this.d = mediaNotificationManager;
    this.e = mediaSession;
    this.f = items;
    this.g = callback;
    this.h = flag;
  }

  @Override
  public final void run() {
    MediaNotification.Provider.Callback callback = this.g;
    boolean flag = this.h;
    MediaNotificationManager.b(this.d, this.e, this.f, callback, flag);
  }
}
