/*
 * Guava Function that turns an object into a Bundle: kind 0 serializes a CommandButton with
 * toBundle, and any other kind serializes a MediaItem including its local configuration.
 */
package androidx.media3.session;

import com.google.common.base.Function;
import androidx.media3.common.MediaItem;

public final class CommandButtonConverter implements Function {
  public final int kind;

  public CommandButtonConverter(int kind) {
    this.kind = kind;
  }

  public Object apply(Object obj) {
        switch (kind) {
      case 0:
        return ((CommandButton) obj).toBundle();
      default:
        return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
    }
  }
}
