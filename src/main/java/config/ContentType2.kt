package config

/**
 * UNDEFINED carries "n/a" for content that is neither LIVE nor VOD.
 */
enum class ContentType2(val type: String) {
    LIVE("live"),
    VOD("vod"),
    UNDEFINED("n/a")
}
