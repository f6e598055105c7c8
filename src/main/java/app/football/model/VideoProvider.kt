package app.football.model

/**
 * Where a video is hosted; enum constants are serializable, as PlayerInfo needs.
 */
enum class VideoProvider {
    VIMEO,
    YOUTUBE,
    OTHER
}
