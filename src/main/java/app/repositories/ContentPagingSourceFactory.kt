/*
 * Builds a fresh MagazinesPagingSource each time it is invoked, acting as a no-argument factory
 * over a MagazineRepository.
 */
package app.repositories

import app.paging.MagazinesPagingSource
import app.util2.BaseRepository

class ContentPagingSourceFactory(
    private val repository: MagazineRepository,
    private val sourceIsMaster: Boolean,
    private val source: String,
    private val mapper: (UiError) -> Unit
) : () -> MagazinesPagingSource {

    private val pageSize = 10

    override fun invoke(): MagazinesPagingSource {
        // Read inside invoke, so every new source gets the key current at creation time;
        // cacheControl(sourceIsMaster) is passed as language.
        val dynamicSubscriptionKey = repository.subscriptionKey()

        val language = BaseRepository.cacheControl(sourceIsMaster)


        return MagazinesPagingSource(
            pageSize = pageSize,
            subscriptionKey = dynamicSubscriptionKey,
            language = language,
            categoryId = source,
            msContentApi = repository.contentApi,
            onError = mapper
        )
    }
}
