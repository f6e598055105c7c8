/*
 * Supplies two callbacks from one object. As a consumer it moves the given player wrapper to the
 * previous media item. As a bundle creator it rebuilds one of three types, chosen by the selector.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

// Merged lambda; d selects which type fromBundle creates.
public final class o6_2 implements Consumer, Bundleable.Creator {
    public final int d;

    public o6_2(int k) { this.d = k; }

    @Override
    public void accept(Object item) {
        PlayerWrapper wrapper = (PlayerWrapper) item;
        wrapper.seekToPreviousMediaItem();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Selectors 1 and 2 choose the legacy token and the command button; any other value, such
        // as 0, falls through to the library item result.
        switch (this.d) {
            case 1:
                return SessionTokenImplLegacy.fromBundle(bundle);
            case 2:
                return CommandButton.fromBundle(bundle);
        }
        return LibraryResult.fromItemBundle(bundle);
    }
}
