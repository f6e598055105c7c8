/*
 * Declares the player event callbacks, each taking a CommentInfo named youTubePlayer plus the
 * event's value. An implementer must supply all ten methods, or extend
 * AbstractYouTubePlayerListener to get empty defaults.
 */
package youtube.player.listener

import player.CommentInfo
import player.PlaybackQuality
import player.PlaybackRate
import player.PlayerError
import player.PlayerState

/**
 * Represents a listener for errors, playback progress, playback state, playback quality and many other things.
 */
public interface YouTubePlayerListener {
    public fun onVideoId(youTubePlayer: CommentInfo, videoId: String)

    public fun onApiChange(youTubePlayer: CommentInfo)

    public fun onPlaybackQualityChange(youTubePlayer: CommentInfo, playbackQuality: PlaybackQuality)

    public fun onReady(youTubePlayer: CommentInfo)

    public fun onStateChange(youTubePlayer: CommentInfo, state: PlayerState)

    public fun onError(youTubePlayer: CommentInfo, error: PlayerError)

    /**
     * second is a Float, so playback position can be reported in fractions of a second.
     */
    public fun onCurrentSecond(youTubePlayer: CommentInfo, second: Float)

    public fun onPlaybackRateChange(youTubePlayer: CommentInfo, playbackRate: PlaybackRate)

    public fun onVideoDuration(youTubePlayer: CommentInfo, duration: Float)

    public fun onVideoLoadedFraction(youTubePlayer: CommentInfo, loadedFraction: Float)
}
