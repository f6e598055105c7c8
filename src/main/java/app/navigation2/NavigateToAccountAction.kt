/*
 * Callback that navigates its NavController to the route "account" with default options.
 */
package app.navigation2

import androidx.navigation.NavController

class NavigateToAccountAction(val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.navigate(route = "account")
    }
}
