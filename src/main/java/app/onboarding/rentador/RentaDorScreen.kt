/*
 * Shows a picker for a team's squad and fetches that squad through the view model only when the
 * caller passes no players. While the fetch runs it shows a full-screen progress bar. A non-empty
 * squad is copied into the caller's list, filtered to PersonType.PLAYER, grouped by position and
 * passed to the drawer. An empty result, or one with no PLAYER entries, clears the selection and
 * moves on through onNext, and an error shows a view whose click retries the fetch. The caller's
 * players list and selectedTeam state are written during composition.
 */
package app.onboarding.rentador

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.error.ui.GenericErrorView
import app.football.players.Player2
import app.football.players.PersonType
import app.ui.components.ProgressBarFullScreen
import com.weldaria.maker.common.R

@Composable
fun RentaDorScreen(
        viewModel: RentaDorViewModel = hiltViewModel(),
        players: MutableList<Player2> = arrayListOf(),
        selectedTeam: MutableState<String>? = remember { mutableStateOf("") },
        team: String? = "",
        selectedFlag: MutableState<Boolean>? = null,
        paddingValues: PaddingValues? = null,
        onSelectedPlayer: (player: String) -> Unit,
        onNext: () -> Unit,
) {
    // load the squad only once, and only when no players were passed in
    remember {
        if (players.isEmpty()) {
            // A null team is sent as an empty string, here and in the retry below.
            viewModel.getPlayersByTeam(team ?: "")
        }
    }
    // Loading is checked before the squad, so an older squad or error stays hidden while a retry
    // is in flight.
    if (viewModel.loadingState.value.loading) {
        ProgressBarFullScreen()
    } else {
        // Before any response the squad is Right(null), so the let below draws nothing in that
        // case.
        when (val it = viewModel.squadState.value.squad) {
            is Either.Right -> {
                it.value?.let { squad ->
                    if (squad.data.isNotEmpty()) {
                        // Clearing first keeps the caller's list equal to the latest squad instead
                        // of growing by a full copy on every recomposition.
                        players.clear()
                        players.addAll(squad.data)
                        // This is set whenever the squad has data, even if none of it is of type
                        // PLAYER.
                        selectedFlag?.value = true
                        // only players not staff
                        val list = players.filter { s -> s.playerType == PersonType.PLAYER }
                        // by position
                        val groupedByPosition: Map<String, List<Player2>> = list.groupBy { s -> s.position.name }
                        // The map is empty when every entry is staff, and that case goes to onNext
                        // as well.
                        if (groupedByPosition.isNotEmpty()) {
                            // auto select the first player
                            if (groupedByPosition.values.isNotEmpty()) {
                                // groupBy keeps first-seen order, so this is the position of the
                                // first player in squad order, for example [GK a, DF b, GK c]
                                // gives GK=[a, c] and pFirst is the id of a.
                                val first = groupedByPosition.values.first()
                                // player by index 0
                                val pFirst = first[0].id
                                // select the first player by index
                                if (selectedTeam?.value.isNullOrEmpty()) {
                                    // The state holds a player id, and it is only filled when
                                    // empty, so a choice the user already made survives
                                    // recomposition.
                                    selectedTeam?.value = pFirst
                                }
                            }
                            // let the user select the player
                            RentaDorDrawer(
                                    players = groupedByPosition,
                                    playersList = players,
                                    selectedId = selectedTeam,
                                    selectedFlag = selectedFlag,
                                    contentPadding = paddingValues,
                                    showFlag = true,
                                    onSelectedPlayer = onSelectedPlayer
                            )
                        } else {
                            // LaunchedEffect is keyed on squad, so onNext runs once for each new
                            // squad value and not on every recomposition.
                            selectedTeam?.value = ""
                            // go to the next step
                            LaunchedEffect(squad) { onNext.invoke() }
                        }
                    } else {
                        selectedTeam?.value = ""
                        // go to the next step
                        LaunchedEffect(squad) { onNext.invoke() }
                    }
                }
            }
            is Either.Left -> {
                // The retry sets loading first, so the progress bar replaces this view until the
                // new result arrives.
                GenericErrorView(
                        title =
                                stringResource(id = R.string.title_error_players),
                        text =
                                stringResource(id = R.string.text_error_players),
                        onClick = { viewModel.getPlayersByTeam(team ?: "") }
                )
            }
        }
    }
}
