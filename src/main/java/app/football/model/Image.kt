/*
 * A serializable image record with a URL, alt text and thumbnails, plus a companion that builds a
 * sample.
 */
package app.football.model

import java.io.Serializable

data class Image(
    val id: String,
    val identifierProcessed: String,
    val alt: String,
    val url: String,
    val thumbnail: Thumbnails
) : Serializable {
    /**
     * The companion is named, so both Image.sample() and Image.ImageSample.sample() resolve here.
     */
    companion object ImageSample {
        /**
         * Builds a new Image on each call with fixed placeholder fields.
         */
        fun sample() = Image(
            "id",
            "identifierProcessed",
            "alt",
            "https://statics.example/images/2024/10/09/xsmall/sample-image.png",
            Thumbnails("", "")
        )
    }
}
