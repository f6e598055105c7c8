/*
 * Callback that pushes the favourites route onto the back stack on every call.
 */
package app.navigation2

import androidx.navigation.NavController

class NavigateToFavouritesAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("favourites")
    }
}
