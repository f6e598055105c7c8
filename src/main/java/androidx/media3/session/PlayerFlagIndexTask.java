/*
 * Remote controller task that stores a boolean and an int and, when run, passes them with the
 * callback and sequence number to PlayerListener.q.
 */
package androidx.media3.session;

public final class PlayerFlagIndexTask implements MediaSessionImpl.RemoteControllerTask {
  public final boolean flag;
  public final int count;

  public PlayerFlagIndexTask(boolean flag, int count) {
    this.flag = flag;
    this.count = count;
  }

  @Override
  public void run(MediaSession.ControllerCb controllerCb, int seq) {
    boolean finalResult = this.flag;
    MediaSessionImpl.PlayerListener.q(this.count, finalResult, controllerCb, seq);
  }
}
