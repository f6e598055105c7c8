/*
 * Appends extra interests to a shared list and sets the interest count from the onboarding steps
 * only when the list ends up empty.
 */
package onboarding

import androidx.compose.runtime.MutableIntState
import app.model.Interest

class InterestCountLoader(
    val interestList: MutableList<Interest>,
    val extraInterests: List<Interest>,
    val interestCount: MutableIntState
) {

    operator fun invoke() {
        interestList.addAll(extraInterests)
        // A non-empty list leaves interestCount untouched.
        if (interestList.isEmpty()) {
            // Every step except the last one
            interestCount.intValue = OnBoardingStep.values().dropLast(1).size
        }
    }
}
