/*
 * Guava Function that converts between MediaItem and Bundle by kind: 1 serializes with local
 * configuration, 0 serializes without it, and any other value parses a Bundle back into a
 * MediaItem.
 */
package androidx.media3.session;

import com.google.common.base.Function;
import android.os.Bundle;

import androidx.media3.common.MediaItem;

public final class MediaItemBundleConverter implements Function {
  public final int kind;

  public MediaItemBundleConverter(int kind) {
    this.kind = kind;
  }

  public Object apply(Object obj) {
   switch (kind){
       case 1: return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
       case 0: return ((MediaItem) obj).toBundle();
       default: return MediaItem.fromBundle((Bundle) obj);
   }
  }
}
