/*
 * Carries one float for two paths: as a Consumer it passes the value and the player wrapper to Q1,
 * and as a listener event it passes the value and the Player.Listener to f1.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class VolumeEventTask implements ListenerSet.Event, Consumer {
  public final float value;

  public VolumeEventTask(float value) {
    this.value = value;
  }

  @Override
  public void accept(Object playerWrapper) {
    MediaSessionStub.Q1( value,  (PlayerWrapper) playerWrapper);
  }

  @Override
  public void invoke(Object listener) {
   MediaControllerImplBase.f1( value,( Player.Listener)listener);
  }
}
