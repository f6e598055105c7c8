/*
 * Image media content with a URL and a duration, and toString prints both.
 */
package app.blaze.internal

internal data class ImageSource(
    val urlString: String,
    val duration: Double
) : MediaContent() {
    override fun toString(): String = "Image(urlString=$urlString, duration=$duration)"
}
