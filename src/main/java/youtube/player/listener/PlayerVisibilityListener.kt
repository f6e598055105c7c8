package youtube.player.listener

/**
 * Listener for player visibility events.
 */
public interface PlayerVisibilityListener {
    /**
     * Neither callback carries a player, unlike the YouTubePlayerListener methods.
     */
    public fun onShow()

    public fun onHide()
}
