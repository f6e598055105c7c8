/*
 * Callback that navigates its controller to the "more" route, with NavigateWithPopUpToMore
 * configuring that navigation.
 */
package app.navigation2

import androidx.navigation.NavController

class NavigateToMoreAction(
    private val controller: NavController,
): Function0<Unit> {

    override fun invoke() {
        controller.navigate("more", NavigateWithPopUpToMore)
    }
}
