/*
 * Links a banner format string to the image shown for it.
 */
package app.ads

import app.football.model.Image

data class BannerDataFormat(
    val format: String,
    val image: Image
)
