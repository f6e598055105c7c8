/*
 * Captures the paging inputs once and, on each invoke, builds a new GalleryPagingSource from them,
 * sending the source's errors to onResult.
 */
package app.repositories

import app.paging.GalleryPagingSource
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

class AdsLazyCreator(
        val pageNumber: Int,
        val repository: GalleryRepository,
        val forceRefresh: Boolean,
        val key: String,
        val metadata: List<MetadataDto>,
        val onResult: ((UiError) -> Unit),
) : () -> GalleryPagingSource {

        override fun invoke(): GalleryPagingSource {
                // BaseRepository.cacheControl turns forceRefresh into the value given as clientId,
                // and subscriptionKey() is read again on every invoke rather than at construction.
                return GalleryPagingSource(
                        pageSize = pageNumber,
                        clientId = BaseRepository.cacheControl(
                                forceRefresh
                        ),
                        subscriptionKey = repository.subscriptionKey(),
                        categoryIds = key,
                        msAssetsApi = repository.api,
                        metadataList = metadata,
                        onError = onResult,
                )
        }
}
