/*
 * Navigates to "more" after popping an existing "more" entry and everything above it.
 */
package app.navigation2

import androidx.navigation.NavController

class NavigateToMoreSecond(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(route = "more", builder = ::PopUpToMoreSecond)
    }
}
