/*
 * Back navigation for onboarding, used as a plain function value. Each call moves the page state
 * back one step. From the interests page it moves back two steps unless both a team and a player
 * are chosen. Continue is re-enabled only when the call lands on page 1.
 */
package onboarding

import androidx.compose.runtime.MutableState

class PreviousPageAction(
    private val viewModel: OnBoardingViewModel,
    private val pageState: MutableState<Int>,
    private val canContinueState: MutableState<Boolean>,
    private val teamIdState: MutableState<String>,
    private val playerIdState: MutableState<String>,
) :
    () -> Unit {
    override fun invoke() {
        with(viewModel) {
            when {
                pageState.value == OnBoardingStep.INTERESTS.key -> {
                    // Without a selected team and player the players page is skipped on the way back
                    if (teamIdState.value.isNotEmpty() && playerIdState.value.isNotEmpty()) {
                        pageState.value = pageState.value - 1
                        canContinueState.value = pageState.value == 1
                    } else {
                        // Goes from 4 to 2, which lands on teams, and leaves the continue flag as
                        // it was.
                        pageState.value = pageState.value - 2
                    }
                }
                // Covers the teams and players pages. On welcome, page 1, no branch matches and
                // the call does nothing. For example, going from 3 to 2 sets canContinue to false.
                pageState.value >= OnBoardingStep.TEAMS.key -> {
                    pageState.value = pageState.value - 1
                    canContinueState.value = pageState.value == 1
                }
            }
        }
    }
}
