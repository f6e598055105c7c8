/*
 * Contract for a player that exposes its PlayerView, takes a PlayerSession listener and can be
 * released.
 */
package app.blaze.internal;

import androidx.media3.ui.PlayerView;

public interface PlayerController {
    PlayerView getView();

    void release();

    void setListener(PlayerSession playerSession);
}
