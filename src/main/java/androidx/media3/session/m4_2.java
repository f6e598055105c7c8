/*
 * Runnable built by one of two constructors. Each fixes the dispatch tag d and fills f, g and h
 * with different types. run forwards to MediaNotificationManager.e when d is 0, and to
 * MediaSessionStub.a1 otherwise.
 */
package androidx.media3.session;

public final class m4_2 implements Runnable {
  public final int e;
  public final int d;
  public final Object f;
  public final Object g;
  public final Object h;

  /**
   * Tag 0 layout: manager in f, session in g, notification in h, with seq passed between manager
   * and session.
   */
  public m4_2(MediaNotificationManager mediaNotificationManager, int seq, MediaSession mediaSession, MediaNotification mediaNotification) {
    this.d = 0;
    this.f = mediaNotificationManager;
    this.e = seq;
    this.g = mediaSession;
    this.h = mediaNotification;
  }

  @Override
  public final void run() {
    Object first = this.f;
    int seq = this.e;
    Object third = this.h;
    Object second = this.g;
    switch (this.d) {
      case 0:
        MediaNotificationManager.e((MediaNotificationManager) first, seq, (MediaSession) second, (MediaNotification) third);
        return;
      default:
        // For tag 1, f, g and h hold the task, session and controller from the second constructor,
        // and seq goes last.
        MediaSessionStub.a1((MediaSessionStub.SessionTask) first, (MediaSessionImpl) second, (MediaSession.ControllerInfo) third, seq);
        return;
    }
  }

  public m4_2(MediaSessionStub.SessionTask sessionTask, MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    this.d = 1;
    this.f = sessionTask;
    this.g = mediaSessionImpl;
    this.h = controllerInfo;
    this.e = seq;
  }
}
