/*
 * Holds no state apart from kind and serves three interfaces. As a Consumer it pauses the given
 * player. As a Bundle decoder it builds a PlayerInfo for kind 2 and an item-list LibraryResult
 * otherwise. As a remote controller task it reports a rendered first frame with the sequence
 * number.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class PlayerPauseTask
    implements MediaSessionImpl.RemoteControllerTask, Consumer, Bundleable.Creator {
  public final int kind;

  public PlayerPauseTask(int kind) {
    this.kind = kind;
  }

  @Override
  public void accept(Object playerWrapper) {
    ((PlayerWrapper) playerWrapper).pause();
  }

  @Override
  public Bundleable fromBundle(Bundle value) {
    switch (kind) {
      case 2:
        return PlayerInfo.fromBundle(value);
      default:
        return LibraryResult.fromItemListBundle(value);
    }
  }

  @Override
  public void run(MediaSession.ControllerCb controller, int sequenceNumber)
      throws RemoteException {
    controller.onRenderedFirstFrame(sequenceNumber);
  }
}
