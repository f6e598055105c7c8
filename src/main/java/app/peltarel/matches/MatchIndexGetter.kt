package app.peltarel.matches

import app.carousel.matches.GamesItem

internal class MatchIndexGetter(
    private val items: List<GamesItem>
) : Function1<Int, Any?> {
    // Content type of the lazy list item: the item is read, but no type is given.
    override operator fun invoke(index: Int): Any? {
        // Indexing throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
