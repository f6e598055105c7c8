package app.repositories

import app.paging.NewsPagingSource
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

/**
 * Each invoke builds a fresh NewsPagingSource and reads the authorization header at that moment,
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
        initialPage = page,
        contentApi = repository.contentApi,
        authorization = repository.authorizationHeader(),
        cacheOrRevalidate = BaseRepository.cacheControl(skipRevalidate),
        filter = filterParam,
        onResult = onResult,
        metadataDto = metadataParam
    )
}
