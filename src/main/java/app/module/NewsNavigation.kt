package app.module

import androidx.navigation.NavController
import app.carousel.state.Module
import app.navigation4.AppNavigation
import news.News

class NewsNavigation(
    private val controller: NavController?,
    private val widgetConfig: Module
) : (News) -> Unit {
    override fun invoke(news: News) {
        controller?.let {
            // The variant is the module's hero distribution, never taken from the news item.
            val section = widgetConfig.moduleConfig.distribution
            AppNavigation.navigateToNews(it, news.id, section)
        }
    }
}
