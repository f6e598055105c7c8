/*
 * Click callback that navigates the given NavController to the favouriteTeam route.
 */
package settings

import androidx.navigation.NavController

class NavigateToFavouriteTeam(private val navController: NavController): () -> Unit
{
    override fun invoke()
    {
        navController.navigate("favouriteTeam")
    }
}
