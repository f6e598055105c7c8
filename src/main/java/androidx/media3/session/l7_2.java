/*
 * Chooses a player action by an int and also serves as a Bundleable creator. Action 0 clears the
 * media items, any other action prepares the player, and fromBundle rebuilds SessionCommands.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class l7_2 implements Consumer, Bundleable.Creator {
  public final int d;

  public l7_2(int action) {
    this.d = action;
  }

  @Override
  public final void accept(Object player) {
    switch (this.d) {
      case 0:
        ((PlayerWrapper) player).clearMediaItems();
        return;
      default:
        ((PlayerWrapper) player).prepare();
        return;
    }
  }

  @Override
  public final Bundleable fromBundle(Bundle bundle) {
    return SessionCommands.fromBundle(bundle);
  }
}
