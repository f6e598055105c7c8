/*
 * Rebuilds the playlist from the cached entries for the view model's source key. When a source id
 * is set, it also positions the playlist on that moment, and then it merges ads into the list.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType

internal class LoadMomentsCoroutine(private val viewModel: PlaylistController, private val adsConfigType: BlazeMomentsAdsConfigType) {

    fun load() {
        val cached = viewModel.cache.getEntries(viewModel.sourceKey())
        val allMoments = cached.toMutableList()
        if (viewModel.sourceId != null) {
            // indexOfFirst yields -1 when the source id is not among the cached entries.
            viewModel.currentIndex = allMoments.indexOfFirst { it.id == viewModel.sourceId }
        }
        PlaylistController.updateMomentsWithAds(viewModel, allMoments, adsConfigType)
    }
}
