/*
 * Turns an item selector into an index selector by calling it on the item at the given position.
 */
package app.calendar.matches

import app.carousel.matches.GamesItem

internal class IndexedKeyFunction(
    private val keySelector: Function1<Any?, Any?>,
    private val items: List<GamesItem>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?) : Any? {
        // A non-Number index throws ClassCastException, and an out-of-range index throws
        // IndexOutOfBoundsException.
        val index2 = (index as Number).toInt()
        return this.keySelector.invoke(items[index2])
    }
}
