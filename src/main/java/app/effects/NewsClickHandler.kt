package app.effects

import androidx.navigation.NavController
import app.carousel.state.Module
import app.navigation4.AppNavigation
import news.News

/**
 * Opens a news item. Breaking items use the module's alternatePreset and others use the regular
 * preset.
 */
class NewsClickHandler(private val navController: NavController?, private val module: Module) : (News, Boolean) -> Unit {
    override fun invoke(news: News, isBreaking: Boolean) {
        navController?.let{
            val preset = if (isBreaking) module.moduleConfig.alternatePreset else module.moduleConfig.preset
            AppNavigation.navigateToNews(navController, news.id, preset)
        }
    }
}
