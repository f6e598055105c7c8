/*
 * Loads one team's details and exposes them as Compose states. On creation it fetches team info
 * for the saved teamId, then sets the logo URL and an accent color. When source is "client", the
 * color comes from the team itself. When source is "master", it comes from the first filtered
 * client team, and only if that team is marked as its own. getVenueIds fills in the short and full
 * venue names, falling back to the venues list and then to the team's venue name.
 */
package app.teamdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecases.GetVenuesListUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Category
import app.football.model.Language
import app.football.model.WallpaperSize
import app.football.players.Team
import app.football.usecase2.TeamInfoUseCase
import app.football.usecase2.TeamsFilterByIdUseCase
import app.navigation4.resolveImageUrl
import app.repositories.UiError
import kotlinx.coroutines.launch

class TeamDetailSingleViewModel(
    private val getTeamInfoUseCase: TeamInfoUseCase,
    private val getVenuesListUseCase: GetVenuesListUseCase,
    val session: AppSession,
    private val getTeamsFilterByIdUseCase: TeamsFilterByIdUseCase,
    savedStateHandle: SavedStateHandle,
    val language: Language
) : ViewModel() {
    val teamShortName: MutableState<String> = mutableStateOf("")
    val teamFullName: MutableState<String> = mutableStateOf("")
    /**
     * A missing key gives an empty id, which is still passed to the team info use case.
     */
    val teamId: String = savedStateHandle["teamId"] ?: ""
    /**
     * Any value other than "master" or "client" leaves teamColor unset.
     */
    private val source: String = savedStateHandle["source"] ?: "client"
    val isLoading = mutableStateOf(false)

    val teamInfoState: MutableState<UiTeamInfo> = mutableStateOf(
        UiTeamInfo()
    )
    val categoriesState: MutableState<UiCategoriesState> = mutableStateOf(
        UiCategoriesState()
    )
    val teamLogoUrl = mutableStateOf("")
    val teamColor = mutableStateOf<String?>(null)
    val selectedCategory = mutableStateOf<String?>(null)

    /**
     * Loading starts as soon as the view model is built, so the screen first sees loading = true.
     */
    init { getTeamInfo() }

    fun getTeamInfo() {
        // Busco la informacion del equipo cuando se crea el ViewModel
        viewModelScope.launch {
            teamInfoState.value = UiTeamInfo(
                loading = true
            )

            val teamInfo = getTeamInfoUseCase(teamId)

            // The result is published before branching, so observers see a Left error as well as a
            // Right.
            teamInfoState.value = UiTeamInfo(
                loading = false,
                teamInfo = teamInfo
            )

            when (teamInfo) {
                is Either.Right -> {
                    // A Right that holds null ends the coroutine, and the logo and color keep
                    // their old values.
                    val info = teamInfo.value ?: return@launch

                    // The color lookup runs in its own coroutine, so the logo URL below is set
                    // without waiting for the filtered-teams call.
                    viewModelScope.launch {
                        if (source == "master") {
                            getTeamsFilteredById(info.id)
                        } else if (source == "client") {
                            // An empty accent is stored as null.
                            teamColor.value =
                                info.colorAccent.ifEmpty { null }
                        }
                    }

                    teamLogoUrl.value = resolveImageUrl(
                        info.headerImage,
                        WallpaperSize.SMALL
                    )
                }

                is Either.Left -> {
                    val error = teamInfo.value
                }
            }
        }
    }

    fun getVenueIds(team: Team) {
        viewModelScope.launch {
            teamShortName.value = team.venueAreaId
            teamFullName.value = team.venueName

            // && binds tighter than ||, so the list is fetched when the short name is empty, or
            // when the full name is empty and the venue id is not. For example, short "A", full ""
            // and venue id "" skip the fetch and go to the else branch.
            if (teamShortName.value.isEmpty() || getTeamFullName().isEmpty() && team.venue.id.isNotEmpty()) {

                val result = getVenuesListUseCase()

                when (result) {
                    is Either.Right -> {
                        val venue = result.value

                        // A match needs a non-empty linkedVenueId. Only names that are still empty
                        // are filled from the first match, so names taken from the team are kept.
                        if (venue.any { it.linkedVenueId == team.venue.id && it.linkedVenueId.isNotEmpty() }) {
                            val iOpsVariables =
                                venue.first { it.linkedVenueId == team.venue.id }

                            if (teamShortName.value.isEmpty()) {
                                teamShortName.value = iOpsVariables.id
                            }

                            if (getTeamFullName().isEmpty()) {
                                teamFullName.value = iOpsVariables.name
                            }
                        } else {
                            if (getTeamFullName().isEmpty()) {
                                teamFullName.value = team.venue.name
                            }
                        }
                    }

                    is Either.Left -> {
                        // If the list fails, the full name still falls back to the team's venue
                        // name, and the short name stays as it is.
                        val error = result.value
                        if (getTeamFullName().isEmpty()) {
                            teamFullName.value = team.venue.name
                        }
                    }
                }
            } else {
                if (getTeamFullName().isEmpty()) {
                    teamFullName.value = team.venue.name
                }
            }
        }
    }


    private suspend fun getTeamsFilteredById(infoId: String) {
        // The source is always "client" here. The color changes only when the first result is
        // ownTeam and has a non-empty colorAccent. Errors and empty lists leave teamColor
        // unchanged.
        val result = getTeamsFilterByIdUseCase.filterTeamsById("client", infoId)

        when (result) {
            is Either.Right -> {
                val filteredTeams = result.value

                if (filteredTeams.isNotEmpty()) {
                    val firstMatch = filteredTeams.first()

                    if (firstMatch.ownTeam) {
                        firstMatch.colorAccent.also {
                            if (it.isNotEmpty()) {
                                teamColor.value = it
                            }
                        }
                    }
                }
            }

            is Either.Left -> {
                val error = result.value
            }
        }
    }

    /**
     * By default loading is false and categories is Right(null), which is not the same as a Left
     * error.
     */
    data class UiCategoriesState(
        val loading: Boolean = false,
        val categories: Either<UiError, List<Category>?> = Either.Right(null)
    )

    /**
     * Estado de la información del equipo.
     *
     * Contiene los datos del equipo y el estado de carga.
     */
    data class UiTeamInfo(
        val loading: Boolean = false,
        val teamInfo: Either<UiError, Team?> = Either.Right(null)
    )

    /**
     * getVenueIds calls this at each check, so it sees a full name set earlier in the same run.
     */
    fun getTeamFullName(): String {
        return teamFullName.value
    }

}
