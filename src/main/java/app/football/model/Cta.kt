package app.football.model

import app.carousel.state.PageConfig

/**
 * Only id and page may be null; every other field must be supplied.
 */
data class Cta(
    val id: String?,
    val title: String,
    val subtitle: String,
    val source: String,
    val url: String,
    val button: String,
    val image: Image,
    val page: PageConfig?
) {
    /** The form the hero mapper builds a CTA in: wallpaper type, image, link, button label, page. */
    constructor(
        id: String?,
        title: String,
        subtitle: String,
        imageWallpaperType: String,
        image: Image,
        src: String,
        ariaLabel: String,
        target: PageConfig?
    ) : this(id, title, subtitle, imageWallpaperType, src, ariaLabel, image, target)
}
