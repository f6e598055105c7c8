/*
 * Holds Compose snapshot state for the gallery screens and builds paged gallery flows. Category
 * results and paging errors live in state maps keyed by preset.combine(), so any composable
 * reading a key recomposes when it is written. The screen fills categoriesState, while
 * pagedGalleries wires an error callback that fills pagedStates. Item content clears
 * scrollResetRequired when an item is drawn.
 */
package app.gallery.allgalleries

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Preset
import app.domain.usecases.GetTabsCategoriesUseCase
import app.either.Either
import app.football.model.Category
import app.football.model.Gallery
import app.mapper.AudioMapper
import app.repositories.AdsLazyCreator
import app.repositories.UiError
import gallery.GalleryDataSource
import gallery.PagedGalleriesFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AllGalleriesViewModel @Inject constructor(
    val getTabsCategories: GetTabsCategoriesUseCase,
    private val getPagedGalleriesByCategory: GalleryDataSource,
) : ViewModel() {

    /**
     * No entry exists for a preset until the screen writes one, so readers get null before the
     * load starts.
     */
    val categoriesState = mutableStateMapOf<String, UiStateCategories>()
    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Either<UiError, List<Category>?> = Either.Right(null)
    )
    val pagedStates = mutableStateMapOf<String, UiErrorPagedState>()
    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: UiError = UiError.GenericError("Unknown")
    )

    var scrollResetRequired = mutableStateOf(true)

    fun pagedGalleries(preset: Preset, category: String?, metadata: List<MetadataCollection>): Flow<PagingData<Gallery>> {
        // Errors are stored per preset, not per category, so every category of one preset shares
        // and overwrites a single entry.
        val onError: (UiError) -> Unit = { uiError -> pagedStates[preset.combine()] = UiErrorPagedState(true, uiError) }
        val metadataList = metadata.map { AudioMapper.toMetadataDto(it) }
        val pageSize = preset.limit
        val repository = getPagedGalleriesByCategory.repository
        // Prefetch distance is one and a half pages, truncated: a limit of 10 gives 15, a limit of
        // 5 gives 7.
        val galleries = Pager(
            config = PagingConfig(pageSize = pageSize, prefetchDistance = (pageSize * 1.5).toInt()),
            pagingSourceFactory = AdsLazyCreator(
                pageSize,
                repository,
                true,
                category ?: "",
                metadataList,
                onError,
            ),
        ).flow
        // A new Pager is made on every call, so callers must remember the result; cachedIn keeps
        // loaded pages alive across recompositions for the view model's lifetime.
        return PagedGalleriesFlow(galleries).cachedIn(viewModelScope)
    }
}
