/*
 * Holds per-preset state for news tabs and builds paged news flows. Both state maps are keyed by
 * preset.combine(), which is the key the screen reads from. getTabsCategories writes a loading
 * entry and then the use case's result. pagedNews builds a Pager whose error callback records
 * failures in pagedStates.
 */
package allnews.ui

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.either.Either
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Preset
import app.domain.usecases.EmptyHolder
import app.domain.usecases.GetTabsCategoriesUseCase
import app.football.model.Category
import app.mapper.AudioMapper
import app.repositories.NewsPagerFactory
import app.repositories.UiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import news.News
import news.usecase.ErrorHandlerLambda
import news.usecase.NewsRepositoryHolder
import news.usecase.PagedNewsFlow

class AllNewsViewModel(
    getCategories: EmptyHolder,
    private val getTabsCategories: GetTabsCategoriesUseCase,
    private val getPagedNewsByCategory: NewsRepositoryHolder,
) : ViewModel() {

    val isLoading = mutableStateOf(true)
    /**
     * Snapshot state maps, so writing an entry recomposes any composable that read that key.
     */
    val categories = mutableStateMapOf<String, UiStateCategories>()
    val pagedStates = mutableStateMapOf<String, UiErrorPagedState>()

    /**
     * The default Right(null) means no categories are loaded yet, which is distinct from a Left
     * error.
     */
    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Either<UiError, List<Category>?> = Either.Right(null)
    )

    /**
     * errorType only matters when error is true; the default entry means no error.
     */
    data class UiErrorPagedState(
        val error: Boolean = false, val errorType: UiError = UiError.GenericError(
            message = "Unknown",
        )
    )

    // Marks the preset's tabs as loading, then stores the loaded categories.
    fun getTabsCategories(preset: Preset, context: Context, hideAllCategoryTabs: Boolean) {
        viewModelScope.launch {
            // The loading entry lets readers show progress first; the next write replaces the
            // whole entry, so loading returns to false.
            categories[preset.combine()] = UiStateCategories(loading = true)
            categories[preset.combine()] = UiStateCategories(
                categories = getTabsCategories.invoke(preset, context, hideAllCategoryTabs),
            )
        }
    }

    fun pagedNews(
        preset: Preset,
        sort: String?,
        metadata: List<MetadataCollection>
    ): Flow<PagingData<News>> {
        // The handler captures this preset's key, so each pager's failures land in its own entry;
        // nothing here resets error to false.
        val errorHandler: (UiError) -> Unit = {
            pagedStates[preset.combine()] =
                UiErrorPagedState(error = true, errorType = it)
        }

        return PagedNewsFlow(
            Pager(
                config = PagingConfig(
                    pageSize = preset.limit,
                    prefetchDistance = (preset.limit * 1.5f).toInt(),
                ),
                pagingSourceFactory = NewsPagerFactory(
                    page = preset.limit,
                    repository = getPagedNewsByCategory.repository,
                    skipRevalidate = true,
                    filterParam = sort ?: "",
                    metadataParam = metadata.map(AudioMapper::toMetadataDto),
                    onResult = ErrorHandlerLambda(errorHandler),
                )
            ).flow
        ).cachedIn(viewModelScope)
    }
}
