/*
 * Shows a screen where the user picks a favourite player from a squad and saves the choice,
 * reading all data from the view model's state holders. Each composition first reacts to the
 * logout state. Inside the Scaffold it shows a full-screen progress bar while loading; otherwise
 * it copies the loaded favourites into a local draft or shows an error, then builds the player
 * picker from the squad result. Two remembered states, the favourites draft and the selected
 * player id, are shared by the picker, the save button's action and the retry action, so all of
 * them see one current value across recompositions.
 */
package favourites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.error.ui.EmptyView
import app.error.ui.ErrorView
import app.error.ui.GenericErrorView
import app.football.players.PersonType
import app.football.players.Player2
import app.model.Favourites
import app.onboarding.rentador.RentaDorDrawer
import app.repositories.UiError
import app.snackbar.ShowSnackbarMessage
import app.ui.components.GenericButton
import app.ui.components.ProgressBarFullScreen
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import ui.topappbar.BackTopBar

@Composable
fun FavouritePlayerScreen(
    snackbarHostState: SnackbarHostState,
    viewModel: FavouritePlayerViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLogout: () -> Unit
) {
    // Holds the favourites being edited; it starts with all fields null until the view model's
    // favourites arrive and are copied in during composition.
    val favouriteDraft = remember { mutableStateOf(Favourites(null, null, null)) }
    // The id of the highlighted player. The state object itself is passed to the drawer, the
    // selection handler and the save action, so all of them read and write the same value.
    val selectedPlayerId = remember { mutableStateOf("") }
    val logoutState = viewModel.logoutState.value
    // A Right with a non-null value calls onLogout once, because LaunchedEffect keyed on Unit does
    // not relaunch when the screen recomposes.
    when (val logoutEvent = logoutState.clearCredentials) {
        is Either.Right -> {
            if (logoutEvent.value != null) {
                LaunchedEffect(Unit) {
                    onLogout()
                }
            }
        }

        is Either.Left -> {
            LaunchedEffect(Unit) {
            }
        }
    }

    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(R.string.favourite_player),
                onBack = onBack
            )
        },
        containerColor = AppTheme.LocalColors.current.backgroundColor,
        content = { paddingValues ->
            if (viewModel.loadingState.value.loading) {
                ProgressBarFullScreen()
                // Returning from the content lambda skips everything below, so no error, squad or
                // empty view is drawn while loading.
                return@Scaffold
            }

            when (val result = viewModel.favouritesState.value.favourites) {
                is Either.Right -> result.value?.let { favouritesState -> favouriteDraft.value = favouritesState }
                is Either.Left -> {
                    // Offline errors get a logout handler wired to the snackbar host; every other
                    // error gets a retry that refreshes the favourites.
                    when (val favouritesError = result.leftValue) {
                        is UiError.OfflineError -> ErrorView(
                            error = favouritesError,
                            state = snackbarHostState,
                            onLogout = ClearCredentialsAction(viewModel)
                        )

                        else -> ErrorView(
                            error = favouritesError,
                            onRetry = RefreshFavouritesAction(viewModel)
                        )
                    }
                }
            }

            if (viewModel.isLoggedIn.value) {
                ShowSnackbarMessage(
                    snackbarHostState,
                    stringResource(R.string.save_favourite_player_error)
                )
            }

            when (val squadResult = viewModel.squadState.value.squad) {
                is Either.Right -> {
                    val squad = squadResult.value
                    if (squad != null) {
                        // A squad with a total of zero shows the empty view instead of the picker.
                        if (squad.total != 0) {
                            val men: List<Player2> = squad.data
                            // Only entries typed PLAYER are grouped, while the full list still
                            // goes to the drawer and the default selection. For example, three
                            // players whose position names are X, X and Y give a map with two
                            // keys, X holding two players and Y holding one.
                            val players = men.filter { it.playerType == PersonType.PLAYER }
                            val gMap = players.groupBy { it.position.name }

                            // A null or empty saved player falls back to the first squad entry;
                            // otherwise the draft's saved id becomes the selection.
                            if (favouriteDraft.value.player.isNullOrEmpty()) {
                                selectedPlayerId.value =
                                    men.first().id
                            } else {
                                selectedPlayerId.value = favouriteDraft.value.player ?: ""
                            }

                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = 0.dp)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.SpaceBetween
                            ) {
                                // weight(1f) gives the drawer all the height the button leaves, so
                                // SpaceBetween keeps the button at the bottom.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                ) {
                                    RentaDorDrawer(
                                        gMap,
                                        men,
                                        selectedPlayerId,
                                        contentPadding = paddingValues,
                                        onSelectedPlayer = remember {
                                            // remember keeps a single handler instance across
                                            // recompositions, bound to the same selectedPlayerId
                                            // state.
                                            SearchTextChangeHandler(
                                                selectedPlayerId
                                            )
                                        }
                                    )
                                }

                                // The action holds the state objects rather than their values, so
                                // a click acts on whatever is selected at that moment.
                                GenericButton(
                                    onClick = SaveFavouritesAction(
                                        viewModel,
                                        favouriteDraft,
                                        selectedPlayerId
                                    ),
                                    modifier = Modifier
                                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                        .height(48.dp)
                                        .fillMaxWidth()
                                ) {
                                    // The button's label content is supplied by the shared
                                    // saveChangesLambda.
                                    FavouritePlayerSingletons.saveChangesLambda()
                                }
                            }
                        } else {
                            EmptyView(stringResource(R.string.no_results_available))
                        }
                    }
                }

                is Either.Left -> GenericErrorView(
                    title = stringResource(R.string.title_error_players),
                    text = stringResource(R.string.text_error_players),
                    onClick = PlayersByTeamAction(viewModel, favouriteDraft)
                )
            }

            if (viewModel.emptyState.value.show) {
                // Drawn whenever the empty state is flagged, regardless of which squad branch ran
                // above.
                EmptyView(stringResource(R.string.select_team_first))
            }
        }
    )
}
