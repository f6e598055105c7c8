/*
 * Opens a news article and picks its card design from the module config: featuredCardDesign when
 * isPrimary is true, listCardDesign otherwise. With a null NavController it does nothing.
 */
package app.module

import androidx.navigation.NavController
import app.carousel.state.Module
import app.navigation4.AppNavigation.navigateToNews
import news.News

class OpenNewsWithSponsor(
    private val navController: NavController?,
    private val screenState: Module
) : (News, Boolean) -> Unit {
    override fun invoke(news: News, isPrimary: Boolean) {
        navController?.let { nav -> navigateToNews(
            nav,
            news.id,
            if (isPrimary) screenState.moduleConfig.featuredCardDesign else screenState.moduleConfig.listCardDesign
        ) }
    }
}
