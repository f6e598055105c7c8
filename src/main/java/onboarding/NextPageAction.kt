/*
 * Decides what the onboarding next button does, based on the current page. On the interests page
 * it either saves the chosen interests or goes back. On the teams and players pages it either
 * skips ahead, re-enabling the can-save flag, or raises the ViewModel's loading state and launches
 * a save in viewModelScope, passing the page state and that flag along. Any other page moves
 * forward one. Saves run asynchronously, so anything they change happens after invoke has
 * returned.
 */
package onboarding

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.Favourites
import app.model.Interest

class NextPageAction(
    val viewModel: OnBoardingViewModel,
    val page: MutableState<Int>,
    val selectedTeamId: MutableState<String>,
    val selectedPlayerId: MutableState<String>?,
    val interests: List<Interest>?,
    val canSaveTeams: MutableState<Boolean>,
    val canSavePlayers: MutableState<Boolean>,
    val canSaveInterest: MutableState<Boolean>,
    val onBack: () -> Unit,
    val favourites: MutableState<Favourites>
) : () -> Unit {

    override operator fun invoke() {

        // The page number is matched against OnBoardingStep keys; a page that matches no key falls
        // to the final branch and moves forward one.
        when (page.value) {
            OnBoardingStep.INTERESTS.key -> {

                // If saving is allowed but interests is null, nothing happens at all: there is no
                // loading state, no save and no navigation.
                if (canSaveInterest.value) {
                    interests?.let {
                        // Loading is raised before the launch, so the UI shows progress for the
                        // whole save.
                        viewModel.loadingState.value = OnBoardingViewModel.UiLoadingState(true)
                        viewModel.viewModelScope.launch {
                            saveInterests(viewModel, interests, canSaveInterest, onBack)
                        }
                    }
                } else {
                    // When saving interests is not allowed, the user leaves through onBack without
                    // saving.
                    onBack()
                }

            }

            OnBoardingStep.TEAMS.key -> {

                when {

                    // No team is chosen: the pager moves two pages instead of one and team saving
                    // is re-enabled for a later visit.
                    selectedTeamId.value.isEmpty() -> {
                        canSaveTeams.value = true
                        page.value += 2
                    }

                    // A team is chosen and saving is allowed, so the team is saved rather than
                    // skipped.
                    canSaveTeams.value -> {

                        // If the chosen team equals the saved favourite team, the selected player
                        // id is passed as seasonId; a null player state becomes "" through
                        // orEmpty().
                        when (favourites.value.team) {
                            selectedTeamId.value -> with(selectedTeamId.value to selectedPlayerId?.value) {
                                viewModel.loadingState.value = OnBoardingViewModel.UiLoadingState(true)
                                viewModel.viewModelScope.launch {
                                    saveTeam(
                                        viewModel = viewModel,
                                        teamId = first,
                                        seasonId = second.orEmpty(),
                                        loading = canSaveTeams,
                                        pageState = page
                                    )
                                }
                            }
                            else -> with(selectedTeamId.value to null) {
                                // A different team drops the player id: null.orEmpty() makes
                                // seasonId "".
                                viewModel.loadingState.value = OnBoardingViewModel.UiLoadingState(true)
                                viewModel.viewModelScope.launch {
                                    saveTeam(
                                        viewModel = viewModel,
                                        teamId = first,
                                        seasonId = second.orEmpty(),
                                        loading = canSaveTeams,
                                        pageState = page
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        // Saving is off for this step, so the flag is re-armed and the pager moves
                        // two pages without saving.
                        canSaveTeams.value = true
                        page.value += 2
                    }
                }

            }

            OnBoardingStep.PLAYERS.key -> {
                // When selectedPlayerId is null, the expression yields null rather than true, so a
                // null state takes the else branch just as a chosen player does.
                when (selectedPlayerId?.value?.isEmpty()) {

                    true -> {
                        // An empty player id means no player was picked, so the pager moves
                        // forward one page and player saving is re-enabled.
                        page.value++
                        canSavePlayers.value = true

                    }

                    else -> when (canSavePlayers.value) {
                        true -> {
                            // A null player state reaches savePlayer as an empty id through
                            // orEmpty().
                            with(selectedTeamId.value to selectedPlayerId?.value) {
                                viewModel.loadingState.value = OnBoardingViewModel.UiLoadingState(true)
                                viewModel.viewModelScope.launch {
                                    savePlayer(
                                        viewModel = viewModel,
                                        playerId = second.orEmpty(),
                                        teamId = first,
                                        loading = canSavePlayers,
                                        pageState = page
                                    )
                                }

                            }
                        }
                        else -> {
                            // Saving is off, so the flag is re-armed and the pager moves forward
                            // one page without saving.
                            canSavePlayers.value = true
                            page.value++
                        }
                    }
                }

            }
            else -> page.value++
        }

    }
}
