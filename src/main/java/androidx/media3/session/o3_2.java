/*
 * Holds an object, an int page value and a bundleable payload, and forwards them either to a
 * browser-side controller task or to a per-controller session callback. The first constructor
 * fixes the selector at 2, which routes run(cb, seq) to the position branch. The second
 * constructor takes the selector from its caller, and only selector 1 reaches the library branch.
 */
package androidx.media3.session;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;

// Merged lambda; d selects which controller callback runs.
public final class o3_2 implements MediaControllerStub.ControllerTask,
                         MediaSessionImpl.RemoteControllerTask {
    public final Object e;
    public final Bundleable g;

    /**
     * This int is forwarded unchanged as the numeric argument of whichever target runs.
     */
    public final int f;
    public final int d;

    public o3_2(Player.PositionInfo host, Player.PositionInfo p2, int page) {
        this.d = 2;
        this.e = host;
        this.g = p2;
        this.f = page;
    }

    public o3_2(int page, String parentId,
            int which,
            MediaLibraryService.LibraryParams params) {
        this.d = which;
        this.e = parentId;
        this.f = page;
        this.g = params;
    }

    @Override
    public void run(MediaControllerImplBase ctrl) {
        // These casts assume the second constructor was used, because it is the one that stores a
        // String and library params.
        String parentId = (String)this.e;
        MediaLibraryService.LibraryParams params = (MediaLibraryService.LibraryParams)this.g;

        // The controller must actually be a MediaBrowserImplBase, or this cast throws.
        MediaBrowserImplBase browser = (MediaBrowserImplBase)ctrl;
        MediaControllerStub.N0(parentId, this.f, params, browser);
    }

    @Override
    public void run(MediaSession.ControllerCb cb, int seq) {
        // The value 2 set by the position constructor lands in default, as does any value other
        // than 1.
        switch (this.d) {
            case 1:
                MediaLibrarySessionImpl.K((String)this.e, this.f, (MediaLibraryService.LibraryParams)this.g, cb, seq);
                break;

            default:
                MediaSessionImpl.PlayerListener.d((Player.PositionInfo)this.e, (Player.PositionInfo)this.g, this.f, cb, seq);
        }
    }
}
