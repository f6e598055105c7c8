/*
 * Maps between Bundles and session objects in either direction. A d of 0 rebuilds a MediaItem from
 * a Bundle, and any other value turns a CommandButton into a Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

import functional.Mapper;

public final class a7_2 implements Mapper {
    public final int d;

    public a7_2(int n) {
        this.d = n;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.d) {
            case 0: {
                return MediaItem.fromBundle((Bundle)object);
            }
            default: {
                return ((CommandButton)object).toBundle();
            }
        }
    }
}
