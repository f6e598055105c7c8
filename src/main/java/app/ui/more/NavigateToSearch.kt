/*
 * Click callback that navigates the given controller to the "search" route.
 */
package app.ui.more

import androidx.navigation.NavController

class NavigateToSearch(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("search")
    }
}
