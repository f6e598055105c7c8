/*
 * Guava Function that rebuilds an object from a Bundle, with kind choosing the decoder: 0 gives a
 * CommandButton, and any other value gives a MediaItem.
 */
package androidx.media3.session;

import com.google.common.base.Function;
import android.os.Bundle;

import androidx.media3.common.MediaItem;

public final class BundleItemConverter implements Function {
  public final int kind;

  public BundleItemConverter(int kind) {
    this.kind = kind;
  }

  public Object apply(Object obj) {
        Bundle bundleable = (Bundle) obj;
        switch (kind) {
      case 0:
        return CommandButton.fromBundle(bundleable);
      default:
        return MediaItem.fromBundle(bundleable);
    }
  }
}
