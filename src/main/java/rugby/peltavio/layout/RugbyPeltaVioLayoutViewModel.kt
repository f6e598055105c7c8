/*
 * Holds the state for a rugby layout screen: route arguments read once from the saved state, the
 * page layout, a loaded match, and the home, away and accent colours built from branding data.
 * getBrandings picks the colour source by setting matchLoading. It is false once a layout-specific
 * branding has been fetched, and true when the layout has none, uses the session default, or the
 * fetch fails. getHomeColor, getAwayColor and getDefaultColor read that flag to choose between the
 * fetched branding and the session config, so getBrandings should run before the colour work in
 * getTeamsFilteredById and updateAccentColor. getMatch loads the match named by itemId and
 * publishes it through uiState and selectedTab.
 */
package rugby.peltavio.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.effects.ModuleViewModel
import app.either.Either
import app.repositories.UiError
import app.rugby.RugbyMatch
import app.football.model.AppSession
import app.football.model.Brandings
import app.football.model.Language
import football.FootballClientType
import app.domain.usecases.GetBrandingsByIdUseCase
import usecases2.GetLayoutsUseCase
import app.rugby.teamsfilter.GetRugbyMatchUseCase
import app.rugby.teamsfilter.GetRugbyTeamsFilterByIdUseCase
import app.carousel.state.PageConfig
import app.navigation4.hexToColor
import rugby.peltavio.RugbySectionType
import ui.theme.ThemeMode
import kotlinx.coroutines.launch

class RugbyPeltaVioLayoutViewModel(
    savedStateHandle: SavedStateHandle,
    val getLayoutsUseCase: GetLayoutsUseCase,
    val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    private val getRugbyTeamsFilterByIdUseCase: GetRugbyTeamsFilterByIdUseCase,
    private val getRugbyMatchUseCase: GetRugbyMatchUseCase,
    val session: AppSession,
    val language: Language,
) : ModuleViewModel() {
    
    /**
     * Compared with the match's home and away team ids in updateAccentColor; unlike competitionId,
     * a literal "null" argument is kept as that text.
     */
    val teamId: String
    val competitionId: String
    val initialTab: String
    /**
     * Id passed to the match use case by getMatch; empty when the route has no itemId.
     */
    val itemId: String
    val layoutType: String
    /**
     * Drives the refreshing indicator of the pull-to-refresh box in the screen content.
     */
    val isLoading = mutableStateOf(false)
    /**
     * Colour-source flag despite its name: null before getBrandings runs, false once a layout
     * branding was fetched, true otherwise; the colour getters treat null like true and read the
     * session config.
     */
    val matchLoading = mutableStateOf<Boolean?>(null)
    var loaded = false

    fun getMatchLoading(): Boolean? {
        return matchLoading.value
    }
    /**
     * Set only by a successful fetch in getBrandings; the colour getters read it only while
     * matchLoading is false.
     */
    var branding: Brandings? = null
    val layout = mutableStateOf<PageConfig?>(null)
    val isHeaderVisible = mutableStateOf(false)
    val selectedTab = mutableStateOf<RugbyMatch?>(null)
    val source: MutableState<String>
    val homeColor = mutableStateOf<Color?>(null)
    val awayColor = mutableStateOf<Color?>(null)
    val accentColor = mutableStateOf<Color?>(null)
    /**
     * Starts as not loading with Right(null), so "no match yet" is kept apart from an error, which
     * is a Left.
     */
    val uiState = mutableStateOf(UiStateMatch())
    val searchQuery = mutableStateOf("")

    data class UiStateMatch(
        val loading: Boolean = false,
        val match: Either<UiError, RugbyMatch?> = Either.Right(null)
    )


    init {
        // Defaults to "rugby_match" when the argument is missing or is the literal "null".
        layoutType = savedStateHandle.get<String>("layoutType")?.takeIf { it != "null" } ?: "rugby_match"
        val sectionType = when (layoutType) {
            "rugby_match" -> RugbySectionType.NEWS
            "venue" -> RugbySectionType.NEWS
            "rugby_competition" -> RugbySectionType.NEWS
            else -> RugbySectionType.NEWS
        }
        teamId = savedStateHandle.get<String>("teamId").orEmpty()
        // A literal "null" argument is treated as a missing one
        competitionId = savedStateHandle.get<String>("competitionId")?.takeIf { it != "null" }.orEmpty()
        itemId = savedStateHandle.get<String>("itemId").orEmpty()
        initialTab = savedStateHandle.get<String>("initialTab")?.takeIf { it != "null" }.orEmpty()
        source = mutableStateOf(savedStateHandle.get<String>("source")?.takeIf { it != "null" }.orEmpty())
    }

    suspend fun getBrandings(layoutConfig: PageConfig) {
        // Double negation: the branch is taken only when the branding id is non-null and
        // non-empty, so null or "" falls through to matchLoading = true below.
        if (!(layoutConfig.branding?.isNotEmpty() != true)) {
            // A branding equal to the session default is not fetched; it falls through as well, so
            // the getters read the session config instead.
            if (this.session.config.brandingDefaultId != layoutConfig.branding) {
                when (val result = this.getBrandingsByIdUseCase.getBrandingsById(layoutConfig.branding.orEmpty())) {
                    is Either.Right -> {
                        matchLoading.value = false
                        this.branding = result.value
                    }

                    is Either.Left -> {
                        // A failed fetch leaves any earlier branding in place but switches the
                        // getters back to the session config.
                        matchLoading.value = true
                    }
                }
                // Returning here keeps the fall-through assignment below from overwriting the
                // result of the fetch.
                return
            }
        }
        matchLoading.value = true
    }


    suspend fun getTeamsFilteredById(
        expectedSlug: String,
        type: String,
        matchDetail: RugbyMatch,
    ) {
        // 팀 정보를 전달받아 colorAccent를 사용
        val result = getRugbyTeamsFilterByIdUseCase.invoke(expectedSlug)
        
        when (result) {
            is Either.Right -> {
                // On success, even with an empty list, updateAccentColor runs after this block and
                // can replace the accent set here.
                val teamsList = result.value
                if (teamsList.isNotEmpty()) {
                    val team = teamsList.first()
                    val color = team.colorAccent
                    
                    // Only the first team is used, and only when it is flagged ownTeam; otherwise
                    // home and away colours stay as they were.
                    if (team.ownTeam == true) {
                        // For "home" the team's colorAccent fills the home and accent slots. Any
                        // other type mirrors this: the team colour goes to away and the home slot
                        // takes the neutral away colour.
                        if (color.isNotEmpty()) {
                            // colorAccent가 있으면 해당 색상을 사용
                            when (type) {
                                "home" -> {
                                    homeColor.value = color.hexToColor()
                                    awayColor.value = getAwayColor()
                                    accentColor.value = color.hexToColor()
                                }
                                else -> {
                                    homeColor.value = getAwayColor()
                                    awayColor.value = color.hexToColor()
                                    accentColor.value = color.hexToColor()
                                }
                            }
                        } else {
                            // colorAccent가 없으면 branding에서 색상 추출
                            when (type) {
                                "home" -> {
                                    // Without a team colour the branding home and away pair is
                                    // used, swapped for a non-home type, and the accent falls back
                                    // to the default colour.
                                    homeColor.value = getHomeColor()
                                    awayColor.value = getAwayColor()
                                    accentColor.value = getDefaultColor()
                                }
                                else -> {
                                    homeColor.value = getAwayColor()
                                    awayColor.value = getHomeColor()
                                    accentColor.value = getDefaultColor()
                                }
                            }
                        }
                    }
                }
                
                // accentColor 업데이트
                updateAccentColor(matchDetail)
            }
            is Either.Left -> {

                // A failed lookup only resets the accent; home and away colours are left
                // unchanged.
                accentColor.value = getDefaultColor()
            }
        }
    }

    /**
     * Picks brand.background in light theme and brand.tertiary otherwise. The source is the
     * fetched branding and its theme when matchLoading is false, and session.config.brandPrimary
     * with the session theme in every other case, including null. Returns null when the chosen
     * palette is absent.
     */
    fun getHomeColor(): Color? {
        return if (matchLoading.value == false) branding?.brand?.let {
            if (this@RugbyPeltaVioLayoutViewModel.branding?.theme == ThemeMode.LIGHT) {
                it.background
            } else {
                it.tertiary
            }
        }
        else
            session.config.brandPrimary?.let {
                if (session.config.theme == ThemeMode.LIGHT) {
                    it.background
                } else {
                    it.tertiary
                }
            }
    }

    /**
     * Same source rule as getHomeColor, using the neutrals palette: background in light theme,
     * surface otherwise.
     */
    fun getAwayColor(): Color? {
        return if (matchLoading.value == false)
            branding?.neutrals?.let {
                if (this@RugbyPeltaVioLayoutViewModel.branding?.theme == ThemeMode.LIGHT) {
                    it.background
                } else {
                    it.surface
                }
            }
        else
            session.config.brandNeutral?.let {
                if (session.config.theme == ThemeMode.LIGHT) {
                    it.background
                } else {
                    it.surface
                }
            }
    }

    /**
     * Same source rule as getHomeColor, using the secondary palette: surface in light theme,
     * secondary otherwise.
     */
    fun getDefaultColor(): Color? {
        return if (matchLoading.value == false)
            branding?.secondary?.let {
                if (this@RugbyPeltaVioLayoutViewModel.branding?.theme == ThemeMode.LIGHT) {
                    it.surface
                } else {
                    it.secondary
                }
            }
        else
            session.config.brandSecondary?.let {
                if (session.config.theme == ThemeMode.LIGHT) {
                    it.surface
                } else {
                    it.secondary
                }
            }
    }

    /**
     * Keeps the current accent only when the session's client type is neither LEAGUE nor NONE and
     * the route's teamId matches the home or away team id. Every other case resets it to
     * getDefaultColor(). For example, a LEAGUE client always gets the default accent, replacing a
     * team colour just set by getTeamsFilteredById.
     */
    fun updateAccentColor(match: RugbyMatch) {
        // products가 null인 경우 NONE으로 처리
        val competitionType = session.products?.footballClientType ?: FootballClientType.NONE
        if (competitionType != FootballClientType.LEAGUE && (session.products?.footballClientType
                ?: FootballClientType.NONE) != FootballClientType.NONE
        ) {
            val homeId = match.homeTeam?.id
            if (homeId != null && homeId == teamId) {
                // Self-assignment leaves the accent that was set earlier as it is.
                accentColor.value = accentColor.value
            } else {
                val awayId = match.awayTeam?.id
                if (awayId != null && awayId == teamId) {
                    accentColor.value = accentColor.value
                } else {
                    accentColor.value = getDefaultColor()
                }
            }
        } else {
            accentColor.value = getDefaultColor()
        }
    }

    fun setHomeColor(color: Color?) {
        homeColor.value = color
    }

    fun setAwayColor(color: Color?) {
        awayColor.value = color
    }

    /**
     * Loads the match of the route's itemId. Once it is there, the team colours are worked out
     * from it, as GetLayoutsCoroutine does for a match already loaded.
     */
    fun getMatch() {
        // Runs on viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Replaces the whole state, so a previous match or error is cleared while loading.
            uiState.value = UiStateMatch(loading = true)
            val result = getRugbyMatchUseCase(itemId)
            // The loading flag goes back to false together with the result, whether it is Right or
            // Left.
            uiState.value = UiStateMatch(match = result)
            if (result is Either.Right) {
                // Only a successful result updates selectedTab and starts the colour work; on Left
                // both keep their earlier values.
                selectedTab.value = result.value
                TeamsColorCoroutine(this@RugbyPeltaVioLayoutViewModel, result.value).invoke()
            }
        }
    }
}
