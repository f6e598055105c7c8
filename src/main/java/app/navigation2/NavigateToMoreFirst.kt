/*
 * Navigates to "more" after popping the entries above an existing "more" entry, which is kept.
 */
package app.navigation2

import androidx.navigation.NavController

class NavigateToMoreFirst(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(route = "more", builder = ::PopUpToMoreFirst)
    }
}
