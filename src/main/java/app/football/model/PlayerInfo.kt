/*
 * Describes how to play one video: URL, optional code, provider and streaming flag.
 */
package app.football.model

import java.io.Serializable

data class PlayerInfo(
    val videoUrl: String,
    val videoCode: String?,
    val videoType: VideoProvider,
    val isStreaming: Boolean,
    val quality: String = "Auto"
) : Serializable
