package app.repositories

import app.paging.GalleryPagingSource
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

/**
 * Each invoke builds a new GalleryPagingSource from the same fixed arguments, so two calls never
 * share a source.
 */
class AdsLazyCreator(
        val pageNumber: Int,
        val repository: GalleryRepository,
        val forceRefresh: Boolean,
        val key: String,
        val metadata: List<MetadataDto>,
        val onResult: ((UiError) -> Unit),
) : () -> GalleryPagingSource {

        override fun invoke(): GalleryPagingSource {
                return GalleryPagingSource(
                        pageNumber = pageNumber,
                        forceRefresh = BaseRepository.Companion.subscriptionKeyFor(
                                forceRefresh
                        ),
                        clientId = repository.clientId(),
                        apiKey = key,
                        api = repository.api,
                        metadata = metadata,
                        onResult = onResult,
                )
        }
}
