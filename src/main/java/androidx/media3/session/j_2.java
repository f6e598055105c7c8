/*
 * Mode-selected conversion between Bundle and MediaItem: mode 0 builds a MediaItem from a Bundle,
 * and any other mode bundles a MediaItem together with its local configuration.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

import functions.ConsentsAllDruidViewModel;

public final class j_2 implements ConsentsAllDruidViewModel {
  public final int d;

  public j_2(int mode) {
    this.d = mode;
  }

  @Override
  public final Object apply(Object input) {
    switch (this.d) {
      case 0:
        return MediaItem.fromBundle((Bundle) input);
      default:
        return ((MediaItem) input).toBundleIncludeLocalConfiguration();
    }
  }
}
