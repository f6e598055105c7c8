/*
 * Drives a stats comparator screen: it reads the page id, comparator type and competition id from
 * saved navigation state, loads page config and competitions through use cases, and publishes the
 * results as Compose mutable states for the UI to read. loadComparatorPage fetches the page, fills
 * campaign sponsors into its modules, fetches a branding when the page names a non-default one,
 * then finds the tabs comparator module and may load the page it links to. loadCompetitions
 * fetches competitions with stats enabled, picks the tab to select and starts the skeleton loader.
 * All loads run in viewModelScope, isLoading brackets them, and failures go through
 * setErrorVisible. reset2 and resetState clear state before a fresh load.
 */
package comparator.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.carousel.matches.Competition
import app.carousel.params.CompetitionSkeleton
import app.carousel.state.ComparatorType
import app.carousel.state.getType
import app.carousel.state.Grid
import app.carousel.state.GridType
import app.carousel.state.Module
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.peltarel.GetCompetitionsUseCase
import app.domain.usecases.GetBrandingsByIdUseCase
import app.domain.usecases.GetHiddenPageUseCase
import app.effects.ModuleViewModel
import app.either.Either
import app.football.model.AppSession
import app.football.model.Brandings
import app.football.model.Category
import app.football.usecase2.GetCompetitionSkeletonUseCase
import app.repositories.UiError
import campaign.usecase.GetCampaignUseCase
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.FilterDto
import competition.models.CompetitionList
import kotlinx.coroutines.launch
import usecases2.GetPageUseCase

/**
 * Holds every screen value as a separate mutable state, so each one can be updated without
 * rebuilding the others.
 */
class ComparatorScreenState(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    private val getPageUseCase: GetPageUseCase,
    private val getHiddenPageUseCase: GetHiddenPageUseCase,
    private val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
    private val getCompetitionsUseCase: GetCompetitionsUseCase,
    private val getCompetitionSkeletonUseCase: GetCompetitionSkeletonUseCase,
) : ModuleViewModel() {
    /**
     * Navigation argument that defaults to an empty string when it is absent, which
     * loadComparatorPage treats as an error.
     */
    val pageId: String = savedStateHandle["pageId"] ?: ""

    /**
     * Holds either a UiError or a page config; the default Right(null) means no page and no error.
     */
    data class UiStatePassword(
        val pageInfo: Either<UiError, PageConfig?> = Either.Right(null)
    )


    /**
     * Backs screenLoaded and is cleared by reset2.
     */
    internal var loading = false
    /**
     * Defaults to an empty string like pageId; only the PLAYERS and TEAMS type strings lead to a
     * linked page being loaded.
     */
    val comparatorType = savedStateHandle.get<String>("comparatorType") ?: ""
    /**
     * An empty value means no requested competition, so loadCompetitions falls back to the main
     * competition or the first one.
     */
    private val competitionId = savedStateHandle.get<String>("competitionId") ?: ""
    val title = mutableStateOf("")
    val selectedTab = mutableStateOf<Competition?>(null)
    val competitionsData = mutableStateOf<CompetitionList?>(null)
    val selectedTabState = mutableStateOf<Any?>(null)
    val isBrandingReady = mutableStateOf(true)
    val pageInfo = mutableStateOf<PageConfig?>(null)
    val resolvedPageInfo = mutableStateOf<PageConfig?>(null)
    val sessionData = mutableStateOf<Brandings?>(null)
    val comparatorTabFound = mutableStateOf<Boolean?>(null)
    val tabsCategories = mutableStateOf<List<Category>?>(null)
    val comparatorTab = mutableStateOf<Module?>(null)
    val isLoading = mutableStateOf(false)
    val isVisible = mutableStateOf(true)
    val hasError = mutableStateOf(false)
    val uiState = mutableStateOf(UiStatePassword(
        pageInfo = Either.Right(null)
    ))
    val uiEvent = mutableStateOf<List<Any?>>(emptyList())

    /**
     * The only filter sent with the competitions request, asking for competitions whose
     * enabledStats field equals "true".
     */
    private val statsFilters = listOf(
        FilterDto(field = "enabledStats", operator = "eq", value = "true")
    )


    val competitionsDataVal get() = competitionsData.value
    val selectedTabVal get() = selectedTab.value
    val isBrandingReadyVal get() = isBrandingReady.value
    fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    fun setPageInfo(value: PageConfig?) {
        pageInfo.value = value
    }

    fun loadComparatorPage() {
        // Both arguments must be present; otherwise the error shows without any network call.
        if (pageId.isNotEmpty() && comparatorType.isNotEmpty()) {
            viewModelScope.launch {
                setLoading(true)
                when (val output = getPageUseCase(pageId)) {
                    is Either.Right -> {
                        val pageInfo = output.value
                        // Sponsors are written into the modules in place before setPageInfo
                        // publishes the page, so the page first reaches the UI with its sponsors
                        // filled in.
                        resolveTabBrandings(pageInfo.grids)
                        // A branding is fetched only when the page names one that differs from the
                        // session default; otherwise the default branding is ready at once.
                        if (!pageInfo.branding.isEmpty() && session.config.brandingDefaultId != pageInfo.branding) {
                            isBrandingReady.value = false
                            when (val sessionDataResponse = getBrandingsByIdUseCase.getBrandingsById(pageInfo.branding)) {
                                is Either.Right -> {
                                    setLoading(false)
                                    sessionData.value = sessionDataResponse.value
                                    setPageInfo(pageInfo)
                                }

                                is Either.Left -> {
                                    // A failed branding fetch still publishes the page and marks
                                    // branding ready, so the screen falls back to the default
                                    // branding rather than blocking.
                                    setLoading(false)
                                    isBrandingReady.value = true
                                    setPageInfo(pageInfo)
                                }
                            }


                        } else {
                            setLoading(false)
                            isBrandingReady.value = true
                            setPageInfo(pageInfo)
                        }

                        // Set to false before the scan so that a page without a comparator module
                        // reads false; null is kept to mean "not checked yet", as reset2 sets it.
                        comparatorTabFound.value =
                            false
                        if (pageInfo.grids.isNotEmpty()) {
                            // The labelled break stops both loops at the first comparator module,
                            // so only the earliest one in grid order is used.
                            grids@ for (grid in pageInfo.grids) {
                                for (module in grid.modules) {
                                    if (module.moduleType == ModuleType.MODULE_TABS_COMPARATOR) {
                                        comparatorTabFound.value = true
                                        comparatorTab.value = module
                                        break@grids
                                    }
                                }
                            }
                        }
                        if (comparatorTabFound.value == true) {
                            if (comparatorType == ComparatorType.PLAYERS.getType() ||
                                comparatorType == ComparatorType.TEAMS.getType()
                            ) {
                                // Load the page linked from the comparator tab for the current comparator type
                                comparatorTab.value?.data?.let { data ->
                                    val compPage = if (comparatorType == ComparatorType.PLAYERS.getType())
                                        data.teamPage else data.playerPage
                                    // Skips the fetch when the linked page, its id or the id text
                                    // is missing; a failed fetch below leaves resolvedPageInfo
                                    // unchanged.
                                    if (compPage?.id?.isNotEmpty() == true) {
                                        when (val compPageResult = getPageUseCase(compPage.id)) {
                                            is Either.Right -> {
                                                val compPageInfo = compPageResult.value
                                                resolveTabBrandings(compPageInfo.grids)
                                                resolvedPageInfo.value = compPageInfo
                                            }
                                            is Either.Left -> {}
                                        }

                                    }
                                }
                            }
                        }
                    }

                    is Either.Left -> {
                        setLoading(false)
                        setErrorVisible(true)
                    }
                }
            }
        } else {
            setErrorVisible(true)
        }

    }

    fun loadCompetitions() {
        // Set before the coroutine starts, so the UI shows progress from the moment of the call.
        setLoading(true)
        viewModelScope.launch {
            when (val output = getCompetitionsUseCase.getCompetitions(
                null,
                statsFilters
            )) {
                is Either.Right -> {
                    if (output.value.data.isNotEmpty()) {
                        competitionsData.value = output.value
                        var tabToSelect: Competition? = null
                        if (competitionId.isNotEmpty()) {
                            // A competition matches by competitionMaster when that is non-empty
                            // and by id otherwise: with competitionId "123", a competition with
                            // master "" and id "123" matches, but one with master "9" and id "123"
                            // does not.
                            tabToSelect = output.value.data.find { comp ->
                                (comp.competitionMaster.takeIf { it.isNotEmpty() }
                                    ?: comp.id) == competitionId
                            }
                        }
                        if (tabToSelect == null) {
                            tabToSelect = output.value.data.find { it.main }
                        }
                        if (tabToSelect == null) {
                            tabToSelect = output.value.data.firstOrNull()
                        }
                        selectedTab.value = tabToSelect
                        // Keeps the loading flag on while the skeleton loads in the next
                        // coroutine.
                        if (isLoading.value == false) setLoading(true)
                        // Runs in its own coroutine and receives this state holder.
                        viewModelScope.launch { LoadCompetitionSkeleton(this@ComparatorScreenState).invoke() }

                    } else {
                        setLoading(false)
                        // An empty result leaves competitionsData and selectedTab as they were and
                        // only flags the empty state.
                        allEmpty.value = true
                    }
                }

                is Either.Left -> {
                    setLoading(false)
                    // On failure both the list and the selection are cleared, so nothing stale
                    // stays selected under the error.
                    competitionsData.value = null
                    selectedTab.value = null
                    setErrorVisible(true)
                }
            }
        }

    }

    fun loadTabsCategories(context: Context) {
        viewModelScope.launch {
            // A fixed pair of tabs with ids "0" and "1", whose names are taken from string
            // resources of the given context.
            val categoriesList = listOf(
                Category(
                    id = "0",
                    name = context.getString(R.string.players),
                    slug = "players"
                ),
                Category(
                    id = "1",
                    name = context.getString(R.string.teams),
                    slug = "teams"
                )
            )
            tabsCategories.value = categoriesList
        }
    }

    /**
     * Puts the page, competition, tab and branding states back to their start values, then calls
     * the base reset, so a later load begins from scratch.
     */
    fun reset2() {
        loading = false
        title.value = ""
        selectedTab.value = null
        competitionsData.value = null
        selectedTabState.value = null
        isBrandingReady.value = true
        pageInfo.value = null
        resolvedPageInfo.value = null
        sessionData.value = null
        comparatorTabFound.value = null
        tabsCategories.value = null
        comparatorTab.value = null
        uiEvent.value = emptyList()
        setLoading(false)
        reset()
    }

    /**
     * Suspends for one campaign request per module that has a campaign, run one after another, so
     * the time grows with the number of such modules.
     */
    suspend fun resolveTabBrandings(grids: List<Grid>) {
        for (grid in grids) {
            // TAB grids with areas take their modules from each area's gridArea, and areas without
            // one are skipped; any other grid, including a TAB grid with no areas, uses
            // grid.modules.
            if (grid.type == GridType.TAB && grid.gridTabsAreas.isNotEmpty()) {
                for (area in grid.gridTabsAreas) {
                    area.gridArea?.modules?.forEach { module ->
                        val campaignId = module.campaign
                        if (campaignId != null) {
                            val response = getCampaignUseCase.getCampaign(
                                campaignId,
                                session.isoCode
                            )
                            // Sponsors are overwritten only on success; after a failed request the
                            // module keeps the sponsors it already had.
                            if (response is Either.Right) {
                                module.moduleHeaderModel.sponsors = response.value.sponsors
                            }
                        }
                    }
                }
            } else {
                for (module in grid.modules) {
                    // Modules with no campaign are skipped without a request.
                    val campaignId = module.campaign ?: continue
                    val response = getCampaignUseCase.getCampaign(
                        campaignId,
                        session.isoCode
                    )
                    if (response is Either.Right) {
                        module.moduleHeaderModel.sponsors = response.value.sponsors
                    }
                }
            }
        }
    }

    /**
     * Null until a skeleton is set; resetState clears it when another competition is chosen.
     */
    val competitionSkeleton = mutableStateOf<CompetitionSkeleton?>(null)
    /**
     * Exposes the injected use cases to collaborators that receive this state holder, such as the
     * skeleton loader.
     */
    val competitionSkeletonUseCase get() = getCompetitionSkeletonUseCase
    val hiddenPageUseCase get() = getHiddenPageUseCase

    /** Set by the pull-to-refresh reload, so the screen keeps its content instead of the full-screen progress. */
    val screenLoaded: Boolean get() = loading

    fun getSelectedTab() = selectedTab.value

    fun isBrandingReady() = isBrandingReady.value

    /** A new competition is chosen: its skeleton and the modules' states start again. */
    fun resetState() {
        competitionSkeleton.value = null
        reset()
    }
}
