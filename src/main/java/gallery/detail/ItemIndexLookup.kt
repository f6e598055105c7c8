package gallery.detail

import app.football.model.Image

private class ItemIndexLookup(private val items: List<Image>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Reads the item at the index; no content type is given for it.
        items[p1]
        // Returns null for every index; an index outside items throws first.
        return null
    }
}
