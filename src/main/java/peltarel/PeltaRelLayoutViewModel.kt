/*
 * Holds the screen state for a competition hub page as Compose state and drives its loading.
 * loadCompetition fetches the competition chosen by argument or by itemId, stores it, and then
 * runs loadLayoutByType, which fills layout and editions; loadCompetitions separately fills the
 * competitions list. loadingState and the error flag are flipped around each request, and
 * clearState puts the data fields back to their initial values.
 */
package peltarel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.effects.ModuleViewModel
import app.carousel.matches.Competition
import app.carousel.state.PageConfig
import app.peltarel.EditionsByCompetitionUseCase
import app.peltarel.GetCompetitionByIdUseCase
import app.peltarel.GetCompetitionsUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Brandings
import com.weldaria.maker.repositories.remote.dto.FilterDto
import competition.models.CompetitionList
import competition.models.EditionsListByCompetition
import kotlinx.coroutines.launch
import usecases2.GetLayoutByIdUseCase
import usecases2.GetLayoutsUseCase

class PeltaRelLayoutViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    val getLayoutsUseCase: GetLayoutsUseCase,
    val getLayoutByIdUseCase: GetLayoutByIdUseCase,
    val getCompetitionUseCase: GetCompetitionByIdUseCase,
    val getCompetitionsUseCase: GetCompetitionsUseCase,
    val getEditionsByCompetitionUseCase: EditionsByCompetitionUseCase
) : ModuleViewModel() {
    var currentPageData: Brandings? = null
    /**
     * A missing argument or the literal text "null" both become an empty itemId, which
     * loadCompetition treats as an error.
     */
    val itemId: String = savedStateHandle.get<String>("itemId").let { if (it == "null") null else it } ?: ""
    val isRefreshing = mutableStateOf(false)
    val query = mutableStateOf("")
    val isNotHeaderLayout = mutableStateOf(false)
    @JvmField
    val firstLoad = mutableStateOf(true)
    val layout = mutableStateOf<PageConfig?>(null)
    @JvmField
    val competition = mutableStateOf<Competition?>(null)
    val competitions = mutableStateOf<CompetitionList?>(null)
    /**
     * Stays null until a non-empty competitions list has loaded.
     */
    val isCompetitionsEmpty = mutableStateOf<Boolean?>(null)
    val editions = mutableStateOf<EditionsListByCompetition?>(null)
    val loadingState = mutableStateOf(false)

    /**
     * Only competitions whose enabledPeltaRel equals true are requested.
     */
    val filters = listOf(FilterDto("enabledPeltaRel", "eq", "true"))
    fun getCompetition() = competition.value

    /**
     * An empty itemId blocks any request even when idCompetition is given. Otherwise a non-empty
     * idCompetition, such as "c7", is fetched instead of itemId, while null or "" fall back to
     * itemId.
     */
    fun loadCompetition(idCompetition: String? = "") {
        if (this.itemId.isNotEmpty()) {
            viewModelScope.launch {
                setLoading(true)
                // An explicit id wins over the one passed in the navigation arguments
                when (val response =
                    getCompetitionUseCase.getCompetitionById(if (idCompetition.isNullOrEmpty()) itemId else idCompetition)) {
                    is Either.Right -> {
                        competition.value = response.value
                        // Loading is left on here; loadLayoutByType or the editions load it
                        // launches turns it off.
                        viewModelScope.launch {
                            loadLayoutByType()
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
        setLoading(true)
        viewModelScope.launch {
            when (val response = getCompetitionsUseCase.getCompetitions("name", filters)) {
                is Either.Right -> {
                    setLoading(false)
                    competitions.value = if (response.value.data.isNotEmpty()) {
                        // True only when every competition has a non-empty image url; one empty
                        // url makes it false. An empty list or a failure leaves the previous
                        // value.
                        isCompetitionsEmpty.value = !response.value.data.any { it.image.url == "" }
                        response.value
                    } else null
                }

                is Either.Left -> {
                    setLoading(false)
                    competitions.value = null
                }
            }
        }
    }

    fun getFirstLoad() = firstLoad.value

    /**
     * isRefreshing, isNotHeaderLayout and loadingState are not touched here.
     */
    fun clearState() {
        query.value = ""
        firstLoad.value = true
        currentPageData = null
        layout.value = null
        competition.value = null
        competitions.value = null
        isCompetitionsEmpty.value = null
        editions.value = null
        reset()
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }
}
