/*
 * Binds an item to a click callback, so invoking it calls onItemClick with that item.
 */
package ui.games

import app.carousel.matches.GamesItem
import kotlin.jvm.internal.Lambda

class OnItemClickAction(val item: GamesItem, val onItemClick: (GamesItem) -> Unit) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onItemClick(item)
    }
}
