/*
 * Holds the Compose state for a page screen named by the saved "pageId" argument, and starts
 * loading that page on creation. Loading fetches the page and copies sponsors from each module's
 * campaign into its header. When the page names a branding other than the session default, it also
 * fetches that branding into loadedSession before publishing the page in uiState. Password
 * submission, page tracking and grid loading run in helper objects that are given this view model.
 */
package app.module

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.carousel.state.GridType
import app.carousel.state.PageConfig
import app.domain.usecases.GetBrandingsByIdUseCase
import app.domain.usecases.GetHiddenPageUseCase
import app.effects.ModuleViewModel
import app.either.Either
import app.football.model.AppSession
import app.football.model.Brandings
import app.repositories.UiError
import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.launch
import usecases2.GetPageUseCase
import analytics.AnalyticsTracker
import app.ui.action.ActionContent

class GenericScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    private val getPageUseCase: GetPageUseCase,
    val hiddenPageUseCase: GetHiddenPageUseCase,
    private val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    private val getCampaignUseCase: GetCampaignUseCase
) : ModuleViewModel() {
    val password = mutableStateOf("")
    /**
     * Falls back to an empty id when the navigation argument is absent.
     */
    val pageId: String = savedStateHandle.get("pageId") ?: ""
    /**
     * Stored as a string argument; only a case-insensitive "true" gives true, and an absent
     * argument gives false.
     */
    val tabBar: Boolean =
        savedStateHandle.get<String>("tabBar")?.toBoolean() ?: false

    var isFirstLoad = false

    private var positionTab = 0

    val showHeader = mutableStateOf(true)

    val isRefreshing = mutableStateOf(false)

    val loading = mutableStateOf(true)

    val uiState = mutableStateOf(UiStatePage())

    val passwordUiState = mutableStateOf(UiStatePassword())

    val sections = mutableStateOf(emptyList<ActionContent>())

    var loadedSession: Brandings? = null

    /**
     * Loading begins in the constructor, so every injected use case and the session must be usable
     * as soon as the view model is built.
     */
    init {
        loadPage()
    }

    /**
     * pageInfo starts as Right(null), meaning neither a page nor an error yet; loadPage later
     * stores the page use case's own Either in it.
     */
    data class UiStatePage(
        val loading: Boolean = false,
        val pageInfo: Either<UiError, PageConfig?> = Either.Right(null)
    )

    data class UiStatePassword(
        val pageInfo: Either<UiError, PageConfig?> = Either.Right(null)
    )

    /**
     * Each call launches its own coroutine in viewModelScope; overlapping calls each write
     * uiState, and the last one to finish decides what is shown.
     */
    fun loadPage() {
        this.viewModelScope.launch {
            // Publishing a loading state first also clears any earlier page or error, because
            // pageInfo falls back to Right(null).
            this@GenericScreenViewModel.uiState.value = UiStatePage(
                loading = true
            )
            val either = this@GenericScreenViewModel.getPageUseCase.invoke(
                this@GenericScreenViewModel.pageId
            )
            when (either) {
                is Either.Right -> {
                    val page = either.value
                    // Sponsors are filled in before uiState is set, so the published page already
                    // carries them; this suspends for one campaign request per module that names a
                    // campaign.
                    loadBrandings(page)
                    val brandings = page.branding
                    // A page with its own branding different from the session's one loads that branding first
                    if (brandings.length > 0 &&
                            this@GenericScreenViewModel.session.config.brandingDefaultId != brandings) {
                        this@GenericScreenViewModel.loading.value = false
                        // The page is published only after this request ends; on failure it is
                        // still shown and loadedSession keeps whatever it held before.
                        val brandingsResult = this@GenericScreenViewModel.getBrandingsByIdUseCase.getBrandingsById(
                            brandings
                        )
                        when (brandingsResult) {
                            is Either.Right -> {
                                this@GenericScreenViewModel.loadedSession = brandingsResult.value
                                this@GenericScreenViewModel.uiState.value = UiStatePage(
                                    loading = false,
                                    pageInfo = either
                                )
                            }
                            else -> {
                                this@GenericScreenViewModel.loading.value = true
                                this@GenericScreenViewModel.uiState.value = UiStatePage(
                                    loading = false,
                                    pageInfo = either
                                )
                            }
                        }
                    } else {
                        this@GenericScreenViewModel.loading.value = true
                        this@GenericScreenViewModel.uiState.value = UiStatePage(
                            loading = false,
                            pageInfo = either
                        )
                    }
                }
                is Either.Left -> {
                    // A page error goes straight into pageInfo, with no sponsor or branding work.
                    this@GenericScreenViewModel.uiState.value = UiStatePage(
                        loading = false,
                        pageInfo = either
                    )
                }
            }
        }
    }

    // Copies the sponsors of each module's campaign into the module header
    private suspend fun loadBrandings(page: PageConfig) {
        for (grid in page.grids) {
            // A tab grid with at least one tab takes its modules from each tab's area, skipping
            // tabs without an area or module list; every other grid uses its own modules.
            if (grid.type == GridType.TAB && grid.gridTabsAreas.isNotEmpty()) {
                for (tab in grid.gridTabsAreas) {
                    val area = tab.gridArea ?: continue
                    val mods = area.modules ?: continue
                    for (m in mods) {
                        val campaignId = m.campaign ?: continue
                        // Campaigns are requested one at a time with the session's iso code; a
                        // failed lookup leaves that module's sponsors unchanged.
                        val either = this@GenericScreenViewModel.getCampaignUseCase.getCampaign(
                            campaignId,
                            this@GenericScreenViewModel.session.isoCode
                        )
                        if (either is Either.Right) {
                            // This changes the module objects inside the page itself, so the
                            // sponsors show up through the same PageConfig that loadPage later
                            // stores.
                            m.moduleHeaderModel.sponsors = either.value.sponsors
                        }
                    }
                }
            } else {
                for (m in grid.modules) {
                    val campaignId = m.campaign ?: continue
                    val either = this@GenericScreenViewModel.getCampaignUseCase.getCampaign(
                        campaignId,
                        this@GenericScreenViewModel.session.isoCode
                    )
                    if (either is Either.Right) {
                        m.moduleHeaderModel.sponsors = either.value.sponsors
                    }
                }
            }
        }
    }

    val isLoading: Boolean get() = this.loading.value

    fun newTrackPage(page: PageConfig, telemetry: AnalyticsTracker) = TrackPageViewContinuation(this, telemetry, page)()

    fun loadGrids(page: PageConfig) = LoadGrids(this, page)()

    fun setPositionTab(position: Int) {
        positionTab = position
    }
}
