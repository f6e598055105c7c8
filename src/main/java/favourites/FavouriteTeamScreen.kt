/*
 * Shows the favourite-team screen, where the user picks a team from a list and saves it, with a
 * full-screen progress bar while loading or saving and error views when favourites or teams fail
 * to load. Local remembered state holds the favourites, the chosen team name and whether the save
 * button is enabled, and it is filled from the view model's state holders on each recomposition. A
 * logout result from the view model is handed back through onLogout.
 */
package favourites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.error.ui.ErrorView
import app.error.ui.GenericErrorView
import app.either.Either
import app.model.Favourites
import app.onboarding.favteam.FavTeamDrawer
import app.repositories.UiError
import app.snackbar.ShowSnackbarMessage
import app.ui.components.GenericButton
import app.ui.components.ProgressBarFullScreen
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import ui.theme.AppTheme
import ui.topappbar.BackTopBar

/**
 * Reads loading, favourites, teams, save and logout state from the view model, and calls back
 * through onBack and onLogout.
 */
@Composable
fun FavouriteTeamScreen(
    snackbarHostState: SnackbarHostState,
    viewModel: FavouriteTeamViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLogout:() -> Unit
) {

    // Mirrors the last favourites read from the view model, so the team-name prefill below can use
    // them.
    var favourite = remember {
        mutableStateOf(Favourites())
    }

    // Name of the selected team, shared with the drawer and read by the save action; an empty
    // string means nothing is chosen.
    var teamName = remember {
        mutableStateOf("")
    }

    // Drives the save button's enabled flag and is recomputed from teamName whenever it may
    // change.
    var hasText = remember {
        mutableStateOf(false)
    }

    // Reading logoutState.value here subscribes the screen, so a new logout result recomposes it.
    val logoutState = viewModel.logoutState.value
    when (logoutState.clearCredentials){
        is Either.Left -> {
            val errorLogout = logoutState.clearCredentials.a
            LaunchedEffect(key1 = Unit) {

            }
        }
        is Either.Right -> {
            // A Right holding null means no logout result yet, so onLogout is only triggered when
            // a value is present.
            val logout = logoutState.clearCredentials.b
            logout?.let {
                // Keyed on Unit, this runs once while this branch stays in composition, so
                // recompositions do not call onLogout again.
                LaunchedEffect(key1 = Unit) {
                    onLogout()
                }
            }
        }
    }

    val appColorScheme = AppTheme.colors
    Scaffold(topBar = {
        BackTopBar(
            title = stringResource(R.string.favourite_team),
            onBack = onBack
        )
    },
        backgroundColor = appColorScheme.backgroundColor
    ) {
        val loadingState = viewModel.loadingState.value
        val saveTeamState = viewModel.saveTeamState.value
        // While either loading or saving is in progress, only the progress bar in the else branch
        // is shown.
        if(!loadingState.loading && !saveTeamState.loading) {
            val state = viewModel.favouritesState.value
            when (state.favourites) {
                is Either.Left -> {
                    when(state.favourites.a) {
                        is UiError.OfflineError -> {
                            val error = state.favourites.a
                            ErrorView(
                                error = error!!,
                                state = snackbarHostState,
                                onRetry = {
                                    viewModel.viewModelScope.launch {
                                        // On an offline error, retry asks the view model to clear
                                        // credentials rather than to reload favourites.
                                        viewModel.clearCredentials()
                                    }
                                }
                            )
                        }
                        else -> {
                            val error = state.favourites.a
                            ErrorView(
                                error = error!!
                            ) {
                                // Any other favourites error retries by fetching the favourites
                                // again.
                                viewModel.getFavourites()
                            }
                        }
                    }
                }
                is Either.Right -> {
                    // Copied into local state on every recomposition with a non-null value, so
                    // favourite follows the view model.
                    state.favourites.b?.let { favourites ->
                        favourite.value = favourites
                    }
                }
            }

            val saveState = viewModel.teamSaved.value
            if(saveState) {
                //Snackbar
                ShowSnackbarMessage(
                    snackbarHostState = snackbarHostState,
                    message = stringResource(id = R.string.save_favourite_team_error)
                )
            }

            val state2 = viewModel.teamsState.value
            when (state2.teams) {
                is Either.Left -> {
                    GenericErrorView(
                        title = stringResource(R.string.title_error_teams),
                        text = stringResource(R.string.text_error_teams),
                        onClick = {
                            viewModel.loadingState.value = FavouriteTeamViewModel.UiLoadingState(loading = true)
                            viewModel.viewModelScope.launch {
                                viewModel.getTeams()
                            }
                        }
                    )
                }
                is Either.Right -> {
                    state2.teams.b?.let { teams ->
                        var items = teams
                        hasText?.let {
                            // For example, teamName "" gives false and disables the button, while
                            // any chosen name enables it.
                            hasText.value = teamName.value.isNotEmpty()
                        }
                        // Runs once after this branch first composes, when favourite already holds
                        // the value copied above, so a saved team such as "X" prefills teamName
                        // and, on the next recomposition, enables the button.
                        LaunchedEffect(Unit) {
                            favourite.value.team?.let {
                                teamName.value = it
                            }
                        }
                        Column(
                            Modifier.padding(it).fillMaxSize(),
                            verticalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // Weight 1 lets the drawer take all height left over by the button,
                            // which SpaceBetween pushes to the bottom.
                            Box(
                                modifier = Modifier.weight(1f)
                            ) {
                                // The drawer gets the teamName state itself as selectedId, and its
                                // callback writes the new name back and updates hasText at once.
                                FavTeamDrawer(
                                    teams = items,
                                    selectedId = teamName,
                                    visible = false,
                                    contentPadding = it,
                                    selectedItemId = { txt ->
                                        teamName.value = txt
                                        hasText?.let {
                                            hasText.value = teamName.value.isNotEmpty()
                                        }
                                    }
                                )
                            }
                            var modifier2 = Modifier
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                .height(48.dp)
                                .fillMaxWidth()
                            // On each click, a save action is built from the view model and the
                            // current teamName state and invoked straight away.
                            GenericButton(
                                onClick = {
                                    SaveTeamAction(viewModel, teamName)()
                                },
                                modifier = modifier2,
                                enabled = hasText.value
                            ) {
                                Text(text = stringResource(R.string.save_changes))
                            }
                        }
                    }
                }
            }
        }
        else
            ProgressBarFullScreen()
    }
}

// The two sides of a result as the screen reads them (null on the other side).
private val <A> Either<A, *>.a: A? get() = (this as? Either.Left<A>)?.leftValue
/**
 * Reading b on a Left, or a Right that holds null, yields null, so the screen's ?.let blocks skip
 * both cases.
 */
private val <B> Either<*, B>.b: B? get() = (this as? Either.Right<B>)?.rightValue
