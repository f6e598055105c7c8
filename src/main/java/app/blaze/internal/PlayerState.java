/*
 * Player states, each carrying a stateCode that runs from 1 to 9 in declaration order. A code is
 * always the ordinal plus one, so STATE_IDLE has 1.
 */
package app.blaze.internal;

public enum PlayerState {

    STATE_IDLE(1),

    STATE_BUFFERING(2),

    STATE_READY(3),

    STATE_ENDED(4),

    /**
     * Asset expired
     */
    STATE_ERROR_ASSET_EXPIRY(5),

    STATE_ERROR_IMAGE(6),

    /**
     * Generic error
     */
    STATE_ERROR_UNKNOWN(7),
    /**
     * Media Item Playback finished
     */
    STATE_MEDIA_ITEM_PLAYBACK_ENDED(8),
    STATE_ERROR_INTERNET_CONNECTION(9);

    public final int stateCode;

    PlayerState(int stateCode) {
        this.stateCode = stateCode;
    }


}
