/*
 * Banner ad settings: position string, image formats, and whether it is closeable.
 */
package app.ads

data class BannerAdData(
    val position: String,
    val formats: List<BannerDataFormat>,
    val closeable: Boolean
)
