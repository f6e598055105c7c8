/*
 * Marks the current item as read and, if it is a moment, saves a registry entry with the moment
 * id, false, its playable position and the current playlist id.
 */
package app.blaze.internal

class SelectedItemSaver(private val viewModel: PlaylistController) : suspend () -> Unit {
    override suspend fun invoke() {
        val itemplus = viewModel.getCurrentItem() ?: return
        itemplus.isRead = true
        val itemType = itemplus.type
        if (itemType is MomentState) {
            // indexOf returns -1 when the item is absent, which becomes a null index.
            var index: Int? = viewModel.playables.indexOf(viewModel.getCurrentItem()).takeIf { it >= 0 }
            viewModel.entryRegistry.saveEntry(itemType.moment.id, false, index, viewModel.currentPlaylistId())
        }
    }
}
