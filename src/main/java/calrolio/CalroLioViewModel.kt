/*
 * Loads a venue for the item id taken from saved state, then loads the "venue" layout configs and
 * picks the page config to show, publishing every result through Compose state that the UI reads.
 * fetchVenue is the only entry point. It chains the venue request, the layouts request and, when
 * the venue's own layout is found, a page-data request, each inside viewModelScope. Any failed
 * request shows the error view and stops the chain. The refreshing flag is raised at the start and
 * lowered on each path that reaches an outcome. clearError hides the error view before another
 * fetchVenue call.
 */
package calrolio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.carousel.state.AccessControl
import app.carousel.state.AccessControlStatus
import app.carousel.state.LayoutType
import app.carousel.state.PageConfig
import app.domain.usecases.GetVenueUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Brandings
import app.stadium.model.StadiumData
import app.effects.ModuleViewModel
import kotlinx.coroutines.launch
import usecases2.GetLayoutByIdUseCase
import usecases2.GetLayoutsUseCase

class CalroLioViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    private val getLayoutsUseCase: GetLayoutsUseCase,
    private val getLayoutByIdUseCase: GetLayoutByIdUseCase,
    private val getVenueUseCase: GetVenueUseCase,
    ): ModuleViewModel() {
    /**
     * Falls back to an empty string when the key is missing; this value is what getVenueUseCase is
     * queried with.
     */
    private val itemId = savedStateHandle.get<String>("itemId")?:""
    /**
     * Both a missing key and the literal text "null" become an empty string, so a route argument
     * of "null" yields "" rather than a non-null "null".
     */
    val source = mutableStateOf( savedStateHandle.get<String>("source" ).let {
        if (it == "null") null else it
    }?: "")
    var isReady = false
    /**
     * Assigned only after page data loads successfully, from the brandingEntity of the PageConfig
     * built from that data.
     */
    var currentLayout: Brandings? = null
    val venueName = mutableStateOf("")
    val isLayoutsLoading = mutableStateOf(false)

    /**
     * Starts true and is set to false only when page data for the venue's own layout arrives; the
     * fallback branch sets it to true again.
     */
    val isLoading = mutableStateOf(true)
    /**
     * Stays null until a config is chosen; it is either taken as-is from the layouts list or
     * rebuilt from fetched page data.
     */
    val selectedLayout: MutableState<PageConfig?> = mutableStateOf(null)
    val venue: MutableState<StadiumData?> =  mutableStateOf(null)
    /**
     * Kept private, so other classes read it through isRefreshing and change it through
     * setRefreshing.
     */
    private val refreshing = mutableStateOf(false)
    /**
     * Reading the value inside a composable subscribes that composable to later changes.
     */
    fun isLoading():Boolean{
        return isLoading.value
    }

    /**
     * Returns at once, and the work runs in viewModelScope, which cancels it when the ViewModel is
     * cleared. Two calls in a row start two independent chains that write the same state.
     */
    fun  fetchVenue(){
        viewModelScope.launch {
            setRefreshing(true)
            when(val either= getVenueUseCase(itemId)) {
                is Either.Left -> {
                    // On a venue failure, the layouts are never requested, so selectedLayout keeps
                    // its previous value.
                    setErrorVisible(true)
                    setRefreshing(false)
                }
                is Either.Right -> {
                    venue.value =  either.value
                    // Started only after venue.value is set, because choosing a layout compares
                    // each config against the venue's layout.
                    this@CalroLioViewModel.viewModelScope.launch {
                        when(val eitherLayout = getLayoutsUseCase("venue") ){
                            is Either.Left -> {
                                setErrorVisible(true)
                                setRefreshing(false)
                            }
                            is Either.Right -> {
                                val layouts = eitherLayout.value
                                isLayoutsLoading.value = true
                                // Prefer the layout assigned to the venue, otherwise the first one
                                val pageId =
                                    layouts.data.firstOrNull { it.id == venue.value?.layout }?.id
                                        ?: layouts.data.firstOrNull()?.id
                                // pageId is null only when there are no configs. If it differs
                                // from the venue's layout, the venue's layout was not among the configs, so
                                // the first config is used as it is, without fetching its page
                                // data.
                                when {
                                    pageId == null -> {
                                        setErrorVisible(true)
                                    }
                                    pageId != venue.value?.layout -> {
                                        selectedLayout.value = layouts.data.firstOrNull()
                                        isLoading.value = true
                                    }
                                    else -> {
                                        // Runs only when pageId equals the venue's layout, so the
                                        // request is always for the venue's assigned page.
                                        when(val eitherPageData = getLayoutByIdUseCase(pageId)){
                                            is Either.Left -> {
                                                setErrorVisible(true)
                                                setRefreshing(false)
                                            }
                                            is Either.Right -> {
                                                val data = eitherPageData.value
                                                isLoading.value = false
                                                // The page type and access control are fixed here
                                                // rather than taken from the fetched data; only the
                                                // id, name, branding, grids, title flag, metadata
                                                // and branding entity come from the response.
                                                selectedLayout.value =
                                                    PageConfig(
                                                        id = data.id,
                                                        name = data.name,
                                                        branding = data.branding,
                                                        type = LayoutType.FOOTBALL_MATCH,
                                                        grids = data.grids,
                                                        hideTitle = data.hideTitle,
                                                        accessControl = AccessControl(
                                                            AccessControlStatus.PUBLIC,
                                                            "title",
                                                            "subtitle",
                                                            "10-10-2023",
                                                            true,
                                                            "expired",
                                                        ),
                                                        metadataCollections = data.metadataCollection,
                                                        brandingEntity = data.brandingEntity
                                                    )
                                                currentLayout = selectedLayout.value?.brandingEntity
                                            }
                                        }
                                    }
                                }
                                // Runs after every layouts-success outcome. This includes the
                                // pageId == null branch, which does not clear refreshing by
                                // itself.
                                setRefreshing(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /** Hides the error view, so a retry starts from a clean state. */
    fun clearError() {
        setErrorVisible(false)
    }

    /**
     * Backed by Compose state, so a composable reading it recomposes when setRefreshing changes
     * the flag.
     */
    fun isRefreshing(): Boolean = refreshing.value

    fun setRefreshing(x:Boolean){
        refreshing.value = x
    }

}
