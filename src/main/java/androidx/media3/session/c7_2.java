/*
 * Acts either as a Bundleable.Creator or as a player task. Only fromBundle reads d.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class c7_2 implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask,
        Bundleable.Creator {
    public final int d;

    public c7_2(int n) {
        this.d = n;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // A value of 1 rebuilds a LibraryResult; every other value, including 0, rebuilds
        // PlayerInfo.BundlingExclusions.
        switch (this.d) {
            case 1: {
                return LibraryResult.fromUnknownBundle(bundle);
            }
            default: {
                return PlayerInfo.BundlingExclusions.fromBundle(bundle);
            }
        }
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // This method ignores d and forwards both arguments to MediaUtils.
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
