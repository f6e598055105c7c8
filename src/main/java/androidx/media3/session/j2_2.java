/*
 * Mode-selected conversion: mode 0 turns a MediaItem into a Bundle that includes its local
 * configuration, and any other mode rebuilds a CommandButton from a Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

import functions.ConsentsAllDruidViewModel;

public final class j2_2 implements ConsentsAllDruidViewModel {
  public final int d;

  public j2_2(int mode) {
    this.d = mode;
  }

  @Override
  public final Object apply(Object input) {
    switch (this.d) {
      case 0:
        return ((MediaItem) input).toBundleIncludeLocalConfiguration();
      default:
        return CommandButton.fromBundle((Bundle) input);
    }
  }
}
