package app.effects

import androidx.navigation.NavController
import app.carousel.state.Module
import app.navigation4.AppNavigation
import news.News

/**
 * Opens a news item. Featured items use the module's featured card design and others its list card
 * design.
 */
class NewsClickHandler(private val navController: NavController?, private val module: Module) : (News, Boolean) -> Unit {
    override fun invoke(news: News, isBreaking: Boolean) {
        navController?.let{
            val preset = if (isBreaking) module.moduleConfig.featuredCardDesign else module.moduleConfig.listCardDesign
            AppNavigation.navigateToNews(navController, news.id, preset)
        }
    }
}
