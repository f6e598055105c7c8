/*
 * Maps each wallpaper size to its string type tag.
 */
package app.football.model

/**
 * The constants are not in size order, so ordinal cannot rank sizes.
 */
enum class WallpaperSize(val type: String) {
    LARGE("large-wp"),
    MEDIUM("medium-wp"),
    SMALL("small-wp"),
    XLARGE("xlarge-wp"),
    XSMALL("xsmall-wp"),
    XXLARGE("xxlarge-wp")
}
