/*
 * Serves search results in two ways. getPagedSearch returns a paged Flow of list entries for a
 * query and an optional type tab. getSearch runs a single search through the use case and
 * publishes the loading flag and the result into uiState. Both report through sendTelemetry, which
 * maps the tab to a category route. searchQuery and filterTab are Compose state holders, and only
 * searchQuery has a setter here.
 */
package search.ui

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.either.Either
import app.repositories.UiError
import app.search.SearchRequestProvider
import app.search.paging.SearchPagingFlow
import app.search.paging.SearchUseCase
import app.ui.item.ListEntry
import com.weldaria.maker.repositories.remote.dto.FilterDto
import config.TelemetryScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import search.Search
import timber.log.Timber

class SearchViewModel(private val getSearchUseCase: SearchUseCase) : ViewModel() {

   /**
    * Starts from UiState defaults: not loading, with a Right(null) result.
    */
   val uiState = mutableStateOf(UiState())
    val searchQuery = mutableStateOf("")
    val filterTab = mutableStateOf("")


    /**
     * Telemetry is sent right away, before any page loads, and only when a tracker is given. Each
     * call builds a new Pager and a new cached flow.
     */
    fun getPagedSearch(
        telemetry: AnalyticsTracker? = null,
        tabSelected: String,
        querySearch: String,
        toTrackEvent: Boolean
    ): Flow<PagingData<ListEntry>> {
        Timber.e("CURRENT PAGE: getPagedSearchCustom")
        telemetry?.let {
            sendTelemetry(telemetry,tabSelected,querySearch,toTrackEvent)
        }

        val uiRepository = getSearchUseCase.repository
        // The query filter always applies; the type filter only when a tab is selected
        val filters = mutableListOf(
            FilterDto("query", value = querySearch)
        ).apply {
            if (tabSelected.isNotEmpty()){
                add(FilterDto("type", value = tabSelected))
            }
        }
        // Pages hold 10 items and prefetch at 15 (10 * 1.5 = 15.0, truncated). The flow is wrapped
        // in SearchPagingFlow before cachedIn, so the wrapped flow is the one cached.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = (10 * 1.5f).toInt(),
            ),
            pagingSourceFactory = SearchRequestProvider(
                    query = tabSelected,
                    repository = uiRepository,
                    enabled = true,
                   filters =  ArrayList(filters),
                ))
            .flow.let { SearchPagingFlow(it) }
            .cachedIn(viewModelScope)

    }
    fun setSearchQuery(query:String){
        searchQuery.value = query
    }
    /**
     * uiState shows loading before the suspending use case call. It is then replaced with the
     * outcome: an error stays Left and a value stays Right, and telemetry is sent in both cases.
     * Each call launches its own coroutine, so with overlapping calls the last one to finish sets
     * the final state.
     */
    fun getSearch(
        telemetry: AnalyticsTracker,
        filterTab: String,
        querySearch: String,
        toTrackEvent: Boolean
    ) {
        Timber.e("CURRENT PAGE: getPagedSearchCustom")

        viewModelScope.launch {
            uiState.value = UiState(loading = true)
            val search = getSearchUseCase.getSearch(filterTab, querySearch)
            when (search) {
                is Either.Left -> {
                    sendTelemetry(telemetry,filterTab,querySearch,toTrackEvent)
                    uiState.value = UiState(loading = false, search = Either.Left(search.leftValue))
                }

                is Either.Right -> {
                    sendTelemetry(telemetry,filterTab,querySearch,toTrackEvent)
                    uiState.value = UiState(loading = false, search = Either.Right(search.value))
                }
            }
        }
    }
    data class UiState(
        val loading: Boolean = false,
        val search: Either<UiError, Search?> = Either.Right(null)
    )
    companion object {
        /**
         * Tab "player" becomes category "players"; unknown and empty tabs both become "". With
         * toTrackEvent set, the query is passed as both of the last two ScreenEvent arguments.
         * Otherwise only the route is tracked, with a null event.
         */
        fun sendTelemetry (
        telemetry:AnalyticsTracker,
        filterTab: String,
        querySearch: String,
        toTrackEvent: Boolean){
            val category = when (filterTab) {
                "player" -> "players"
                "news" -> "news"
                "video" -> "videos"
                "gallery" -> "galleries"
                "" -> ""
                else -> ""
            }
            if (toTrackEvent){
                telemetry.trackEvent(
                    ScreenRouteMapper(TelemetryScreen.SEARCH_CATEGORYNAME).routeWith(category, ""),
                    ScreenEvent(TelemetryScreen.SEARCH,"search",querySearch,querySearch).toEvent()
                )
            }else{
                telemetry.trackEvent(
                    ScreenRouteMapper(TelemetryScreen.SEARCH_CATEGORYNAME).routeWith(category, ""),null
                )
            }
        }
    }
}
