/*
 * Reads its selector only in accept, where it picks an action on a PlayerWrapper. As a
 * Bundleable.Creator it always rebuilds a ConnectionRequest, and as a controller task it always
 * makes the same static MediaControllerStub call.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class d implements Bundleable.Creator, MediaControllerStub.ControllerTask, Consumer {
    public final int d;

    public d(int n) {
        this.d = n;
    }

    @Override
    public final void accept(Object object) {
        // The cast runs first, so an argument that is not a PlayerWrapper throws
        // ClassCastException before d is checked.
        PlayerWrapper playerWrapper = (PlayerWrapper)object;
        // A value of 2 hands the wrapper to a static MediaSessionStub call and 3 seeks back. Every
        // other value, such as 0 or 1, seeks to the next item.
        switch (this.d) {
            case 2: {
                MediaSessionStub.W1(playerWrapper);
                return;
            }
            case 3: {
                playerWrapper.seekBack();
                return;
            }
            default: {
                playerWrapper.seekToNext();
                return;
            }
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return ConnectionRequest.fromBundle(bundle);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.E0(mediaControllerImplBase);
    }
}
