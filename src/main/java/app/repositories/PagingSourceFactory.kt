/*
 * Holds the settings for one video query and, each time it is called as a function, builds a new
 * VideoPagingSource from them. The subscription key and content API are taken from the repository.
 */
package app.repositories

import app.paging.VideoPagingSource
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

class PagingSourceFactory(
    private val repository: VideoRepository,
    private val noCache: Boolean,
    private val page: Int,
    private val filter: String,
    private val metadatas: List<MetadataDto>,
    private val callback: (UiError) -> Unit
) : () -> VideoPagingSource {
    override fun invoke(): VideoPagingSource {
        // Errors from the source are handed to callback as onError.
        return VideoPagingSource(
            pageSize = page,
            subscriptionKey = repository.subscriptionKey(),
            countryCode = BaseRepository.cacheControl(noCache),
            categoryIds = filter,
            msContentApi = repository.api,
            metadataList = metadatas,
            onError = callback
        )
    }
}
