/*
 * Runs a multi-step onboarding flow: it loads the onboarding configuration and the welcome
 * content, then either shows a paged Scaffold or finishes on its own. The screen keeps one set of
 * remembered state holders, including the current page, the title, the continue flag, the team and
 * player selections, the interests and the save-failure flags. It passes these to the top bar, to
 * the bottom-bar wrapper and to each page screen, so a change made in one place shows up in the
 * others. The view model's state values decide what is composed: a spinner, errors, snackbars or
 * the page for the current step.
 */
package onboarding

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.error.ui.ErrorView
import app.either.Either
import app.model.Favourites
import app.model.Interest
import app.football.players.Player2
import app.onboarding.rentador.RentaDorScreen
import app.onboarding.favteam.FavTeamScreen
import app.onboarding.interests.InterestsScreen
import app.repositories.UiError
import app.snackbar.ShowSnackbarMessage
import app.theme.topbar.MakerTopBar
import app.ui.components.ProgressBarFullScreen
import app.ui.components.ProgressBarModule
import com.weldaria.styles.ui.theme.Theme
import welcome.WelcomeScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Holds the onboarding entry composable and the bottom-bar wrapper class that shares its state
 * holders.
 */
object OnBoardingMoreComposable {

    /**
     * Callers can inject a view model; by default it comes from Hilt. onBack goes to the top bar
     * and the bottom bar's back logic, and onFinish is called when the flow ends or is skipped.
     */
    @Composable
    fun OnBoardingScreen(
        viewModel: OnBoardingViewModel = hiltViewModel(),
        onBack: () -> Unit,
        onFinish: () -> Unit
    ) {
        // Captured during composition so the welcome load, including the retry from its error
        // view, can use a Context from inside coroutines.
        val context = LocalContext.current
        // Keyed on Unit, so this runs once each time the screen enters the composition. Both loads
        // run in viewModelScope, so leaving the screen does not cancel them. The welcome load
        // starts 600 ms after the configuration load is launched, but it does not wait for that
        // load to finish. If the screen leaves within those 600 ms, the effect is cancelled and
        // getWelcome is never launched.
        LaunchedEffect(Unit) {
            viewModel.viewModelScope.launch {
                viewModel.loadOnboardingConfiguration()
            }
            delay(600)
            viewModel.viewModelScope.launch {
                viewModel.getWelcome(context = context)
            }
        }
        // Written by each page branch during composition and read by OnBoardingContent in the top
        // bar. The welcome page sets it to an empty title.
        val titleState = remember { mutableStateOf("") }

        // Drives the bottom bar's enabled flag. Each page branch resets it to true on every
        // recomposition, and the team, player and interest screens receive it so they can change
        // it.
        val canContinueState = remember { mutableStateOf(true) }
        // Total number of steps, taken from the count of OnBoardingStep entries.
        val stepCount = remember { mutableIntStateOf(OnBoardingStep.values().size) }
        val snackbarHostState = remember { SnackbarHostState() }
        // A plain list, not snapshot state, so adding or removing items does not trigger
        // recomposition. remember keeps the same instance, and every consumer shares it.
        val interests : ArrayList<Interest> = remember { ArrayList() }

        // Starts with all three fields null until the favourites load succeeds.
        val favouritesState = remember { mutableStateOf(Favourites(null,null,null)) }
        val isFavouriteSet = remember { mutableStateOf(false) }

        // Shared between the team-selection handler and the player screen.
        val players = remember { ArrayList<Player2>() }
        // Holds the selected team code. The player screen also receives its current value as the
        // team.
        val favTeamCode = remember { mutableStateOf("") }
        // Passed to the player screen as selectedTeam and to SetTextAction. The bottom bar also
        // gets it as the player id state.
        val favTeamName = remember { mutableStateOf("") }
        // When any of these three flags is false, the matching error snackbar is shown.
        val canSaveRentaDor = remember { mutableStateOf(true) }
        val canSaveFavTeams = remember { mutableStateOf(true) }
        val canSaveFavInterest = remember { mutableStateOf(true) }
        // Holds an Int step key and starts on the welcome step. Both the page switch and the
        // bottom bar read it.
        val currentPageState = remember { mutableStateOf(OnBoardingStep.WELCOME.key,) }

        val user = viewModel.session.fan
        // Works as a three-way switch: null shows a full-screen spinner, true shows the onboarding
        // and false finishes without showing it.
        val showOnboarding = viewModel.internalSaveConfigurationState.value
        when (showOnboarding) {
            null -> {
                ProgressBarFullScreen()
            }
            true -> {
                val color = Theme.colors

                Scaffold(containerColor = color.backgroundColor,
                    topBar = {
                        val colorSchemeOverrides = Theme.colorsOverrides
                        MakerTopBar(colorSchemeOverrides) {
                            // Gets the shared title state, so each page's title change shows up in
                            // the top bar.
                            OnBoardingContent(titleState,viewModel,onBack)
                        }
                    },
                    bottomBar = {
                        OnBoardingContentLambda(
                            currentPageState = currentPageState,
                            stepCount = stepCount,
                            canContinueState = canContinueState,
                            viewModel = viewModel,
                            favTeamCode = favTeamCode,
                            favTeamName = favTeamName,
                            interests = interests,
                            canSaveFavTeams = canSaveFavTeams,
                            canSaveRentaDor = canSaveRentaDor,
                            canSaveFavInterest = canSaveFavInterest,
                            onBack = onBack,
                            favouritesState = favouritesState,
                            onFinish = onFinish
                        )()
                    },
                    snackbarHost = {
                        SnackbarHost(
                            snackbarHostState
                        )
                    },
                    ) {contentPadding ->
                    //Fetch interests
                    when(val state = viewModel.interestState.value.interests){
                        is Either.Right -> {
                            // Because the effect is keyed on Unit, the list is copied only the
                            // first time a non-null Right result is composed here. Later results
                            // do not replace it unless this call leaves the composition and comes
                            // back.
                            state.value?.let {
                                LaunchedEffect(Unit) {
                                    interests.clear()
                                    interests.addAll(it)
                                }
                            }
                        }
                        is Either.Left -> {}
                    }

                    // A non-null Right result is copied into favouritesState once, in the same way
                    // as interests. A Left result shows an error view.
                    when(val state = viewModel.favouritesUiState.value.favourites){
                        is Either.Right -> {
                            state.value?.let {
                                LaunchedEffect(Unit) {
                                    // Update the favourites outside of the composition
                                    favouritesState.value = it
                                }
                            }
                        }
                        is Either.Left<UiError> -> {
                            // In this error view, retry calls hideOnboarding rather than loading
                            // the favourites again.
                            ErrorView(
                                error = state.leftValue,
                                onRetry = { viewModel.hideOnboarding() }
                            )
                        }
                    }
                    // Shows an error snackbar while the team save flag is false.
                    if(!canSaveFavTeams.value) {
                        ShowSnackbarMessage(snackbarHostState,stringResource(id = com.weldaria.maker.common.R.string.save_favourite_team_error))
                    }

                    // Shows an error snackbar while the player save flag is false.
                    if(!canSaveRentaDor.value) {
                        ShowSnackbarMessage(snackbarHostState,stringResource(id = com.weldaria.maker.common.R.string.save_favourite_player_error))
                    }

                    // Shows an error snackbar while the interest save flag is false.
                    if(!canSaveFavInterest.value) {
                        ShowSnackbarMessage(snackbarHostState,stringResource(id = com.weldaria.maker.common.R.string.save_interests_error))
                    }
                    when {
                        // While loading, the spinner replaces the whole page area. The snackbars
                        // and the favourites error view above are still composed.
                        viewModel.loadingState.value.loading -> {
                            ProgressBarFullScreen()
                        }

                        else -> {
                            // Chooses the page from the current step key. A key that matches no
                            // branch leaves the page area empty.
                            when (currentPageState.value) {
                                OnBoardingStep.WELCOME.key -> {
                                    // The welcome step can always continue.
                                    canContinueState.value = true
                                    // A null Right value composes nothing.
                                    val state = viewModel.welcomeState.value.welcome
                                    when(state){
                                        is Either.Right -> {
                                            // nameUser starts as "" and changes to the local fan's
                                            // name once produceState's coroutine reads it. It
                                            // stays "" if there is no fan or no name.
                                            state.value?.let { welcome ->
                                                WelcomeScreen(
                                                    imageUrl = user?.avatar,
                                                    welcome = welcome,
                                                    paddingValues = contentPadding,
                                                    nameUser = produceState(initialValue = "") { value = viewModel.getLocalFanUseCase.get()?.name ?: "" }.value
                                                )
                                                // Clears the top-bar title on the welcome page. This
                                                // happens only when welcome content is present.
                                                titleState.value = ""
                                            }
                                        }
                                        is Either.Left -> {
                                            // In this error view, retry launches the welcome load
                                            // again with the captured context.
                                            ErrorView(
                                                error = state.leftValue,
                                                onRetry = {
                                                    viewModel.viewModelScope.launch {
                                                        viewModel.getWelcome(context = context)
                                                    }
                                                }
                                            )
                                        }
                                    }

                                }

                                OnBoardingStep.TEAMS.key -> {
                                    // Sets the top-bar title for the team step.
                                    titleState.value = stringResource(id = com.weldaria.maker.common.R.string.favourite_team)
                                    // The continue flag is reset to true before FavTeamScreen
                                    // receives it.
                                    canContinueState.value = true
                                    // A new ClearAndSelectTeam is built on each recomposition
                                    // around the same players list and team-code state.
                                    FavTeamScreen(
                                        selectedId = favTeamCode,
                                        canContinue = canContinueState,
                                        paddingValues = contentPadding,
                                        context = context,
                                        onSelectedTeam = ClearAndSelectTeam(players,favTeamCode)
                                    )
                                }

                                // Sets the title for the player step.
                                OnBoardingStep.PLAYERS.key -> {
                                    // FavTeamScreen is not composed here, so any change it made to
                                    // the flag is replaced.
                                    canContinueState.value = true
                                    titleState.value = stringResource(id = com.weldaria.maker.common.R.string.favourite_player)
                                    // team receives a snapshot of the code, read when this branch
                                    // composes.
                                    RentaDorScreen(
                                        players = players,
                                        selectedTeam = favTeamName,
                                        team = favTeamCode.value,
                                        selectedFlag = canContinueState,
                                        paddingValues = contentPadding,
                                        onSelectedPlayer = remember {
                                            // Created once through remember, so the same handler
                                            // instance persists across recompositions.
                                            SetTextAction(favTeamName)
                                        },
                                        onNext = NextOrHideAction(interests = interests, pageState = currentPageState, viewModel = viewModel, onBack = onFinish),
                                    )
                                }

                                // The interest screen edits the shared interests list in place.
                                OnBoardingStep.INTERESTS.key -> {
                                    canContinueState.value = true
                                    InterestsScreen(
                                        interests = interests,
                                        canContinue = canContinueState,
                                        paddingValues = contentPadding
                                    )
                                    // The title is written after the interest screen is composed.
                                    // This only affects composition order; the title state itself
                                    // is the same.
                                    titleState.value = stringResource(id = com.weldaria.maker.common.R.string.interests)


                                }
                            }
                        }
                    }
                }//end of Page Content Scaffold
            }
            false -> {
                // Onboarding is not shown: finish after a short delay
                ProgressBarModule()
                // The delay runs in the effect's scope, so leaving the composition cancels it
                // before onFinish fires.
                LaunchedEffect(Unit) {
                    delay(600)
                    onFinish()
                }
            }
        }
    }//end of OnBoardingScreen


    /**
     * Keeps references to the screen's shared state holders, so the bottom bar can read the
     * current values and the actions it builds can change them.
     */
    class OnBoardingContentLambda(
        private val currentPageState: MutableState<Int>,
        private val stepCount: MutableIntState,
        private val canContinueState: MutableState<Boolean>,
        private val viewModel: OnBoardingViewModel,
        private val favTeamCode: MutableState<String>,
        private val favTeamName: MutableState<String>,
        private val interests: ArrayList<Interest>,
        private val canSaveFavTeams: MutableState<Boolean>,
        private val canSaveRentaDor: MutableState<Boolean>,
        private val canSaveFavInterest: MutableState<Boolean>,
        private val onBack: () -> Unit,
        private val favouritesState: MutableState<Favourites>,
        private val onFinish: () -> Unit
    ) {
        /**
         * A new wrapper is created and invoked on each recomposition of the bottom bar slot, so
         * the action objects below are rebuilt each time.
         */
        @Composable
        operator fun invoke() {
            // Passes the step key, the step count and the continue flag as plain values. The back,
            // next and finish behaviour goes to action objects that share the same state holders.
            OnBoardingBottomBar(
                step = currentPageState.value,
                stepCount = stepCount.value,
                enabled = canContinueState.value,
                onBack = PreviousPageAction(
                    viewModel = viewModel,
                    pageState = currentPageState,
                    canContinueState = canContinueState,
                    teamIdState = favTeamCode,
                    playerIdState = favTeamName
                ),
                onNext = NextPageAction(
                    viewModel = viewModel,
                    page = currentPageState,
                    selectedTeamId = favTeamCode,
                    selectedPlayerId = favTeamName,
                    interests = interests,
                    canSaveTeams = canSaveFavTeams,
                    canSavePlayers = canSaveRentaDor,
                    canSaveInterest = canSaveFavInterest,
                    onBack = onBack,
                    favourites = favouritesState
                ),
                onFinish = HideOnboardingAction(
                    viewModel = viewModel,
                    callback = onFinish
                )
            )

        }
    }

}//end of class
