package gallery.detail

import app.football.model.Image

/** Content type for the item at [index]; items share no content type. */
class ItemAtIndex(
    private val items: List<Image>
) {

    /**
     * Always returns null; an index outside items throws IndexOutOfBoundsException first.
     */
    operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
