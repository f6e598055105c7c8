/*
 * Snapshots that the audio handler publishes: link fields carry a media item's id, and progress
 * and duration carry player positions in milliseconds.
 */
package audioplayer

sealed class PlayerState {
    object Idle : PlayerState()
    object Paused : PlayerState()
    data class Link(val link: String) : PlayerState()
    data class Playing(val isPlaying: Boolean, val link: String) : PlayerState()
    data class Progress(val progress: Long, val isPlaying: Boolean, val link: String) : PlayerState()
    data class Ready(val duration: Long) : PlayerState()
    data class Buffering(val progress: Long) : PlayerState()
    data class Error(val link: String) : PlayerState()
}
