/*
 * Turns a news id into navigation to that news item; with a null NavController the call does
 * nothing.
 */
package peltarel.content

import androidx.navigation.NavController
import app.navigation4.AppNavigation

/** Navegación a noticia */
class NewsNavigationLambda(
    private val navController: NavController?,
): (String) -> Unit {
    override fun invoke(newsId: String) {
        if (navController != null) {
            AppNavigation.navigateToNews(navController, newsId, null)
        }
    }
}
