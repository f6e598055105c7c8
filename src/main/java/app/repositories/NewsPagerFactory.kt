package app.repositories

import app.paging.NewsPagingSource
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

/**
 * Each invoke builds a fresh NewsPagingSource and reads the subscription key at that moment,
 * not once at construction.
 */
class NewsPagerFactory(
    private val page: Int,
    private val repository: NewsRepository,
    private val skipRevalidate: Boolean = false,
    private val filterParam: String,
    private val metadataParam: List<MetadataDto>,
    private val onResult: (UiError) -> Unit
) : () -> NewsPagingSource {
    override fun invoke() = NewsPagingSource(
        pageSize = page,
        msContentApi = repository.contentApi,
        subscriptionKey = repository.subscriptionKey(),
        language = BaseRepository.cacheControl(skipRevalidate),
        categoryId = filterParam,
        onError = onResult,
        metadataList = metadataParam
    )
}
