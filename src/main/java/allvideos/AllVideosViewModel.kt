package allvideos

import android.content.Context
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
import app.football.model.Video
import app.mapper.AudioMapper
import app.repositories.PagingSourceFactory
import app.repositories.UiError
import app.video.PagedVideosByCategory
import app.video.VideoRepositoryHolder
import kotlinx.coroutines.flow.Flow

/** The category tabs of one preset while they load, then their result. */
data class UiStateCategories(
    val loading: Boolean = false,
    val categories: Either<UiError, List<Category>?> = Either.Right(null),
)

/** Whether the paged videos of one preset failed, and with what. */
data class UiErrorPagedState(
    val error: Boolean = false,
    val errorType: UiError? = null,
)

/**
 * The videos list module: its category tabs and, per tab, the paged videos of that category.
 * Tab and error states are keyed by preset.combine(), so modules with the same preset share them.
 */
class AllVideosViewModel(
    private val getTabsCategories: GetTabsCategoriesUseCase,
    private val videoRepositoryHolder: VideoRepositoryHolder,
) : ViewModel() {

    val categoriesState = mutableStateMapOf<String, UiStateCategories>()

    val pagedErrorStates = mutableStateMapOf<String, UiErrorPagedState>()

    /** True until the first row of a list (or its empty view) is composed. */
    val isInitialLoading = mutableStateOf(true)

    internal suspend fun loadTabsCategories(preset: Preset, context: Context, hideAllTab: Boolean) {
        categoriesState[preset.combine()] = UiStateCategories(loading = true)
        categoriesState[preset.combine()] = UiStateCategories(categories = getTabsCategories(preset, context, hideAllTab))
    }

    /** The videos of the preset in one category (all of them for a null id), newest first, page by page. */
    fun getPagedVideos(
        preset: Preset,
        categoryId: String?,
        selectedCriteria: List<MetadataCollection>,
    ): Flow<PagingData<Video>> {
        val onError: (UiError) -> Unit = { pagedErrorStates[preset.combine()] = UiErrorPagedState(true, it) }
        val pager = Pager(
            config = PagingConfig(pageSize = preset.limit, prefetchDistance = (preset.limit * 1.5f).toInt()),
            pagingSourceFactory = PagingSourceFactory(
                videoRepositoryHolder.repository,
                true,
                preset.limit,
                categoryId ?: "",
                selectedCriteria.map(AudioMapper::toMetadataDto),
                onError,
            ),
        )
        return PagedVideosByCategory(pager.flow).cachedIn(viewModelScope)
    }
}

/** Loads the category tabs of the preset into the view model's state (loading first). */
suspend fun GetTabsCategoriesCoroutine(
    viewModel: AllVideosViewModel,
    preset: Preset,
    context: Context,
    hideAllTab: Boolean,
) = viewModel.loadTabsCategories(preset, context, hideAllTab)
