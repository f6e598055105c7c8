/*
 * Binds one games item to a click handler, and passes that item to the handler when invoked.
 */
package football.ui.stats

import app.carousel.matches.GamesItem

private class ItemClickAction(
    private val item: GamesItem,
    private val onClick: (GamesItem) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        onClick(item)
    }
}
