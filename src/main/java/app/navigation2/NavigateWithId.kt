/*
 * Opens a tapped News item: its id and the fixed argument given at construction go to
 * AppNavigation.navigateToNews.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import kotlin.jvm.internal.Lambda
import news.News

class NavigateWithId(
    val navController: NavController,
    val argument: String,
) : Lambda<Unit>(1), Function1<News, Unit> {
    override fun invoke(p1: News) {
        AppNavigation.navigateToNews(navController, p1.id,argument)
    }
}
