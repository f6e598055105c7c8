/*
 * Click callback that navigates the given NavController to the favouritePlayer route.
 */
package settings

import androidx.navigation.NavController

class NavigateToFavouritePlayer(private val navController: NavController)
    : () -> Unit
{
    override fun invoke()
    {
        navController.navigate("favouritePlayer")
    }
}
