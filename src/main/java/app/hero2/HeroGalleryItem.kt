/*
 * Wraps a gallery as a HeroItem subtype; equality follows the gallery value.
 */
package app.hero2

import app.football.model.Gallery

data class HeroGalleryItem(
    val gallery: Gallery
) : HeroItem()
