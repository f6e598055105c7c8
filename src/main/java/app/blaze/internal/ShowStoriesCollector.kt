/*
 * Collector that takes each emitted string, wraps it in a one-item list and saves it through
 * ImageLoader using the fragment's activity.
 */
package app.blaze.internal

import kotlinx.coroutines.flow.FlowCollector

internal class ShowStoriesCollector(private val fragment: PagerHost) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            val images = listOf(value)
            ImageLoader.saveMedia(images, fragment.requireActivity())
        }
    }
