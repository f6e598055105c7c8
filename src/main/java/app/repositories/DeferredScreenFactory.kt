/*
 * Acts as a zero-argument factory: each invoke builds a fresh FansPagingSource from the stored
 * index, title and callback, plus the repository's key, its api and the cache control derived from
 * enabled.
 */
package app.repositories

import app.paging.FansPagingSource
import app.util2.BaseRepository

class DeferredScreenFactory(
    private val index: Int,
    private val title: String,
    private val source: MiscellaneousRepository,
    private val enabled: Boolean,
    private val onClick: (UiError) -> Unit
) : Function0<FansPagingSource> {
    override fun invoke(): FansPagingSource {
        return FansPagingSource(
            index,
            title,
            source.subscriptionKey(),
            BaseRepository.cacheControl(enabled),
            source.api,
            onClick
        )
    }
}
