/*
 * An immutable pair of flags: whether playback is running and whether the play button accepts user
 * input.
 */
package app.blaze.internal

internal data class PlayerPlayButtonState(
    val isPlaying: Boolean,
    val isUserInteractionEnabled: Boolean
)
