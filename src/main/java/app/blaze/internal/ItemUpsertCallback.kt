/*
 * Applies an updated or newly fetched item to the stories view model's playlists. An existing
 * entry with the same id in the section is replaced. Otherwise the item is inserted by its
 * indexInArray. When the section itself is absent, a one-item copy of it is inserted instead.
 * Every change goes through a copied list that is then assigned back to viewModel.playlists.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection

internal class ItemUpsertCallback(
    private val viewModel: StoriesViewModel,
    private val currentItem: PlayableItem,
    private val section: BlazePlaylist,
) : (PlayableItem?) -> Unit {
    override fun invoke(updatedItem: PlayableItem?) {
        if (updatedItem != null) {
            viewModel.updateItem(updatedItem)

            // This is a shallow copy, so assigning playables below changes the same section
            // objects the old list holds, and the reassignment publishes the new list.
            val updatedSections = viewModel.playlists.toMutableList()
            val sectionIdx = updatedSections.indexOfFirst { it.id == section.id }
            if (sectionIdx >= 0) {
                val existingSection = updatedSections[sectionIdx]
                val currentIdx = existingSection.playables.indexOfFirst { it.id == currentItem.id }
                if (currentIdx >= 0) {
                    // Replace the current item in its section
                    val prevPlayingItemIdx = viewModel.currentPlaylist?.playables?.indexOf(viewModel.currentItem)
                    val updatedSection = existingSection.playables.toMutableList()
                    updatedSection[currentIdx] = updatedItem
                    existingSection.playables = updatedSection
                    viewModel.playlists = updatedSections
                    if (
                        sectionIdx == viewModel.currentPlaylistIndex &&
                        prevPlayingItemIdx != null &&
                        prevPlayingItemIdx == currentIdx
                    ) {
                        // The switch happens only when the replaced entry is the one playing in
                        // the selected playlist. The player then moves to the new version instead
                        // of keeping the stale one.
                        viewModel.switchToItem(updatedItem, EventNavigationDirection.FORWARD)
                    }
                } else {
                    // Insert the item before the first one that comes after the current item
                    val insertIdx =
                        existingSection.playables.indexOfFirst {
                            (it.indexInArray > currentItem.indexInArray)
                        }.takeIf { it >= 0 } ?: existingSection.playables.size
                    val updatedSection = existingSection.playables.toMutableList()
                    updatedSection.add(insertIdx, updatedItem)
                    existingSection.playables = updatedSection
                    viewModel.playlists = updatedSections
                }
            } else {
                // Create new section to current position for that item
                val newSectionIdx =
                    updatedSections.indexOfFirst {
                        (it.indexInArray > section.indexInArray)
                    }.takeIf { it >= 0 } ?: updatedSections.size
                // For example, with selectedIndex 1 and newSectionIdx 1, no section is inserted,
                // and only an ad item reaches the cache.
                if (viewModel.selectedIndex >= newSectionIdx) {
                    // The section would not come after the selected one, so only its ad is cached
                    (updatedItem.type as? PlayableAdType)?.ad?.let { cachedAd ->
                        val key = section.adInfo?.hashCode() ?: 123456
                        Instances.customNativeAdLoader.adCache.put(key, cachedAd)
                    }
                } else {
                    updatedSections.add(newSectionIdx, section.copy(playables = listOf(updatedItem)))
                    viewModel.playlists = updatedSections
                }
            }
        }
    }
}
