/*
 * Flow collector that passes each emitted string to MediaCacheManager.saveMedia as a one-item
 * list. requireActivity throws if the fragment is detached.
 */
package app.blaze.internal

import kotlinx.coroutines.flow.FlowCollector

class PlayableListCollector(private val fragment: StoriesFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        MediaCacheManager.saveMedia(listOf(value), fragment.requireActivity())
    }
}
