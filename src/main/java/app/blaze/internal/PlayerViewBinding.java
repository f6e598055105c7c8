/*
 * View binding that holds two PlayerView instances. The first serves as the binding's root, and
 * the second is only stored.
 */
package app.blaze.internal;

import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class PlayerViewBinding implements ViewBinding {
    public final PlayerView playerView;
    public final PlayerView secondaryPlayerView;

    public PlayerViewBinding(PlayerView playerView, PlayerView playerView2) {
        this.playerView = playerView;
        this.secondaryPlayerView = playerView2;
    }

    @Override
    public final View getRoot() {
        // Only the primary view is ever returned as root.
        return this.playerView;
    }
}
