/*
 * Holds the state for a layout-driven page screen: it reads navigation arguments, loads page
 * layouts for the content type, picks one page and derives branding-based team and background
 * colours. getLayouts is the entry point. It fills layouts, chooses selectedLayout and calls
 * getBrandings for each page it chooses, which sets brandings and the loading flag. If a match is
 * already selected, it then runs the team-colour lookup, which ends in updateBackgroundColor. The
 * colour getters read the loading flag, so getBrandings has to finish before colours are computed,
 * or they come from the session config instead of the fetched brandings.
 */
package peltavio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.carousel.matches.Ticketing
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.domain.usecases.GetBrandingsByIdUseCase
import app.effects.ModuleViewModel
import app.either.Either
import app.either.Either.Left
import app.either.Either.Right
import app.football.model.AppSession
import app.football.model.Brandings
import app.football.model.Language
import football.FootballClientType
import app.football.usecase.UseCasesMarker
import app.football.usecase2.TeamsFilterByIdUseCase
import app.match.Match
import app.match2.GetMatchUseCase
import app.navigation4.hexToColor
import app.repositories.UiError
import kotlinx.coroutines.launch
import predictions.PredictionsViewModel
import ticketing.GetTicketingUseCase
import ui.theme.ThemeMode
import usecases2.GetLayoutsUseCase
import androidx.compose.runtime.mutableStateListOf
import content.ContentType2

/**
 * Compose-observable state for the screen, built from saved navigation arguments and use cases;
 * colour and layout fields are written from coroutines in viewModelScope.
 */
class PeltaVioLayoutViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    private val getLayoutsUseCase: GetLayoutsUseCase,
    val getMatchUseCase: GetMatchUseCase,
    getSourceUseCase: UseCasesMarker,
    private val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    val getTicketingUseCase: GetTicketingUseCase,
    private val getTeamsFilterByIdUseCase: TeamsFilterByIdUseCase,
    val language: Language
) : ModuleViewModel() {

    var loaded: Boolean = false
    var brandings: Brandings? = null

    /**
     * A missing itemId becomes an empty string rather than null.
     */
    val itemId: String = savedStateHandle.get<String>("itemId") ?: ""

    /**
     * A missing or unrecognised layoutType falls back to FOOTBALL_MATCH, so getLayouts always has
     * a content type to request.
     */
    val layoutType: ContentType2 = when (savedStateHandle.get<String>("layoutType") ?: "") {
        "football_match" -> ContentType2.FOOTBALL_MATCH
        "venue" -> ContentType2.VENUE
        "football_competition" -> ContentType2.COMPETITION_HUB
        else -> ContentType2.FOOTBALL_MATCH
    }

    /**
     * The literal text "null" is treated like a missing argument, so "null" and absent both give
     * an empty competitionId, which makes getLayouts fall back to its id parameter.
     */
    val competitionId: String = savedStateHandle.get<String>("competitionId")?.takeIf { it != "null" }.orEmpty()

    /**
     * Unlike the other arguments, source is kept in mutable state, so the UI observes later
     * changes to it.
     */
    val source = mutableStateOf(savedStateHandle.get<String>("source")?.takeIf { it != "null" }.orEmpty())

    val initialTab: String = savedStateHandle.get<String>("initialTab")?.takeIf { it != "null" }.orEmpty()

    val teamId: String = savedStateHandle.get<String>("teamId")?.takeIf { it != "null" }.orEmpty()

    val filterText: MutableState<String> = mutableStateOf("")

    val showBackButton: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Tri-state flag written by getBrandings and getLayouts: null before any branding decision,
     * false only after a successful branding fetch, and true otherwise; the colour getters use
     * fetched brandings only when it is false.
     */
    val loading: MutableState<Boolean?> = mutableStateOf(null)

    val selectedMatch: MutableState<Match?> = mutableStateOf(null)

    val competition: MutableState<Any?> = mutableStateOf(null)

    val selectedLayout: MutableState<PageConfig?> = mutableStateOf(null)

    val matchState: MutableState<UiStateMatch> = mutableStateOf(UiStateMatch())

    val ticketingState: MutableState<UiStateTicketing> = mutableStateOf(UiStateTicketing())

    val brandingState: MutableState<PredictionsViewModel.UiState> = mutableStateOf(PredictionsViewModel.UiState())

    val pageState: MutableState<Any?> = mutableStateOf(null)

    val loadingLayouts: MutableState<Boolean> = mutableStateOf(false)

    val homeColor: MutableState<Color?> = mutableStateOf(null)

    val awayColor: MutableState<Color?> = mutableStateOf(null)

     val backgroundColor: MutableState<Color?> = mutableStateOf(null)

    val overlayColor: MutableState<Color?> = mutableStateOf(null)

    /** The page configs of the last layouts load, in the order the server gave them. */
    val layouts = mutableStateListOf<PageConfig>()

    /**
     * The default Right(null) means no match is loaded yet, as distinct from a Left error.
     */
    data class UiStateMatch(
        val loading: Boolean = false,
        val match: Either<UiError, Match?> = Right(null)
    )

    data class UiStateTicketing(
        val loading: Boolean = false,
        val tickets: Either<UiError, Ticketing?> = Right(null)
    )

    /**
     * Fetches a branding only when the page names one that differs from the session default; e.g.
     * a branding equal to brandingDefaultId, or an empty one, just sets loading to true so colours
     * come from the session config. A failed fetch also sets true but leaves any earlier brandings
     * in place.
     */
    private suspend fun getBrandings(pageConfig: PageConfig) {
        if (!pageConfig.branding.isNullOrEmpty() &&
            pageConfig.branding != session.config.brandingDefaultId
        ) {
            when (val brands = getBrandingsByIdUseCase.getBrandingsById(pageConfig.branding.orEmpty())) {
                is Right -> {
                    loading.value = false
                    this.brandings = brands.value
                }
                is Left -> loading.value = true
            }
        } else {
            loading.value = true
        }
    }

    /**
     * Looks up the team with the given id and, if it is the client's own team with an accent
     * colour, gives that colour to the side named by awayId ("home" means the home side) and uses
     * it as the background. Only the first result is used.
     */
    suspend fun loadTeamColors(
        id: String,
        awayId: String,
        match: Match
    ) {
        when(val teamResult = getTeamsFilterByIdUseCase.filterTeamsById("client", id)) {
            is Left -> {
                // On lookup failure only the background is reset, and updateBackgroundColor is not
                // called.
                backgroundColor.value = getDefaultColor()
            }
            is Right -> {
                if (!teamResult.value.isEmpty()) {
                    val team = teamResult.value.first()
                    if (team.ownTeam) {
                        if (team.colorAccent.length > 0) {
                            val color = team.colorAccent.hexToColor()
                            // When the own team is away, the home side gets the neutral away
                            // colour and the away side gets the team accent.
                            if (awayId == "home") {
                                setHomeColor(color)
                                setAwayColor(getAwayColor())
                            } else {
                                setHomeColor(getAwayColor())
                                setAwayColor(color)
                            }
                            backgroundColor.value = color
                        } else {
                            // Without an accent colour, the brand and neutral colours are assigned
                            // by side, swapped when the own team plays away.
                            if (awayId == "home") {
                                setHomeColor(getHomeColor())
                                setAwayColor(getAwayColor())
                                backgroundColor.value = getDefaultColor()
                            } else {
                                setHomeColor(getAwayColor())
                                setAwayColor(getHomeColor())
                                backgroundColor.value = getDefaultColor()
                            }
                        }
                    }
                }

                // Runs for every successful lookup, including an empty or non-own team, and may
                // replace the background chosen above.
                updateBackgroundColor(match)
            }
        }
    }

    /**
     * Loads layouts for the current content type and selects a page. id is used as the competition
     * id only when the competitionId argument is empty.
     */
    fun getLayouts(id: String?) {
        viewModelScope.launch {
            when(val layouts = getLayoutsUseCase(layoutType.getType())) {
                is Left -> {
                    setErrorVisible(true)
                    loadingLayouts.value = false
                    return@launch
                }
                is Right -> {
                    // Clearing before adding keeps only the configs of this load, in server order.
                    this@PeltaVioLayoutViewModel.layouts.clear()
                    this@PeltaVioLayoutViewModel.layouts.addAll(layouts.value.configs)
                    // With no configs, selectedLayout keeps its earlier value and colours fall
                    // back to the session config.
                    if (layouts.value.configs.isEmpty()) {
                        loading.value = true
                    } else {
                        // A page without metadata collections is selected and the loop goes on,
                        // while a page whose first collection targets the matching competition is
                        // selected and ends the loop. E.g. [A(no metadata), B(competition "7"),
                        // C(no metadata)] with id "7" selects A, then B, and stops before C. Each
                        // selected page calls getBrandings.
                        for (page in layouts.value.configs) {
                            if (page.metadataCollections.isEmpty()) {
                                getBrandings(page)
                                selectedLayout.value = page
                            } else {
                                val collection = page.metadataCollections.first()
                                // Only the first collection of a page is checked, and only for the
                                // "competition" target.
                                if (collection.targetEntity == "competition") {

                                    var competition = competitionId
                                    if (competition.isEmpty()) {
                                        competition = id.orEmpty()
                                    }

                                    if (collection.targetEntityId == competition) {
                                        getBrandings(page)
                                        selectedLayout.value = page
                                        break
                                    }
                                }
                            }
                        }

                        val collection = selectedLayout.value?.grids?.firstOrNull()

                        val components = collection?.modules?.firstOrNull()
                        val type = components?.moduleType

                        // The back button shows unless the first module of the first grid is a
                        // football header; with no selected layout, type is null and the button
                        // shows.
                        showBackButton.value = (type != ModuleType.MODULE_FOOTBALL_HEADER)
                    }

                    loadingLayouts.value = false

                    // Team colours load here only if a match was already selected before the
                    // layouts arrived.
                    selectedMatch.value?.let { setMatchForColorLoad(it) }
                }
            }
        }
    }

    /**
     * Same colour rule as loadTeamColors, but always for the home team. Any exception, and a
     * failed lookup, fall back to the default background.
     */
    private fun setMatchForColorLoad(matchData: Match) {
        viewModelScope.launch {
            try {
                when(val teamResult = getTeamsFilterByIdUseCase.filterTeamsById("client", matchData.homeTeam.id)) {
                    is Left -> {
                        backgroundColor.value = getDefaultColor()
                    }
                    is Right -> {
                        if (!teamResult.value.isEmpty()) {
                            val team = teamResult.value.first()
                            if (team.ownTeam && team.colorAccent.length > 0) {
                                val color = team.colorAccent.hexToColor()
                                setHomeColor(color)
                                setAwayColor(getAwayColor())
                                backgroundColor.value = color
                            } else {
                                setHomeColor(getHomeColor())
                                setAwayColor(getAwayColor())
                                backgroundColor.value = getDefaultColor()
                            }
                        } else {
                            setHomeColor(getHomeColor())
                            setAwayColor(getAwayColor())
                            backgroundColor.value = getDefaultColor()
                        }
                    }
                }
                updateBackgroundColor(matchData)
            } catch (e: Exception) {
                backgroundColor.value = getDefaultColor()
            }
        }
    }

    /**
     * With fetched brandings (loading false), a light theme gives brand.background and any other
     * theme gives brand.tertiary. Otherwise the same choice is made from
     * session.config.brandPrimary.
     */
    fun getHomeColor(): Color? {
        return when {
            isLoading() == false -> when {
                brandings?.theme == ThemeMode.LIGHT -> brandings?.brand?.background
                else -> brandings?.brand?.tertiary
            }
            else -> when {
                session.config.theme == ThemeMode.LIGHT -> session.config.brandPrimary?.background
                else -> session.config.brandPrimary?.tertiary
            }
        }
    }

    /**
     * Same rule as getHomeColor, using the neutrals palette: background in light theme, surface
     * otherwise.
     */
    fun getAwayColor(): Color? {
        return when {
            isLoading() == false -> when {
                brandings?.theme == ThemeMode.LIGHT -> brandings?.neutrals?.background
                else -> brandings?.neutrals?.surface
            }
            else -> when {
                session.config.theme == ThemeMode.LIGHT -> session.config.brandNeutral?.background
                else -> session.config.brandNeutral?.surface
            }
        }
    }

    /**
     * Same rule using the secondary palette: surface in light theme, secondary otherwise.
     */
    fun getDefaultColor(): Color? {
        return when {
            isLoading() == false -> when {
                brandings?.theme == ThemeMode.LIGHT -> brandings?.secondary?.surface
                else -> brandings?.secondary?.secondary
            }
            else -> when {
                session.config.theme == ThemeMode.LIGHT -> session.config.brandSecondary?.surface
                else -> session.config.brandSecondary?.secondary
            }
        }
    }

    fun updateBackgroundColor(match: Match) {
        // Missing products count as NONE.
        val scopeType = session.products?.footballClientType ?: FootballClientType.NONE

        if (scopeType == FootballClientType.LEAGUE || scopeType == FootballClientType.NONE) {
            backgroundColor.value = getDefaultColor()
        } else {
            // For team-scoped clients, the colour from the team lookup is kept when teamId plays
            // on either side; otherwise the default replaces it.
            if (match.homeTeam.id == teamId) {
                backgroundColor.value = backgroundColor.value
            } else if (match.awayTeam.id == teamId) {
                backgroundColor.value = backgroundColor.value
            } else {
                backgroundColor.value = getDefaultColor()
            }
        }
    }

    /**
     * Returns null until getBrandings or getLayouts has set the flag, and callers compare to
     * false, so null behaves like true.
     */
    fun isLoading(): Boolean? {
        return loading.value
    }

    fun setAwayColor(color: Color?) {
        awayColor.value = color
    }

    fun setHomeColor(color: Color?) {
        homeColor.value = color
    }

}
