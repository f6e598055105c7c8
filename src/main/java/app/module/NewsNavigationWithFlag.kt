package app.module

import androidx.navigation.NavController
import app.carousel.state.Module
import app.navigation4.AppNavigation
import news.News

class NewsNavigationWithFlag(
    private val controller: NavController?,
    private val widgetConfig: Module
) : (News, Boolean) -> Unit {
    override fun invoke(news: News, isFlagged: Boolean) {
        controller?.let {
            // The flag only picks the variant, the featured card design when true and the list
            // card design otherwise; the news id is passed either way.
            val section = if (isFlagged) {
                widgetConfig.moduleConfig.featuredCardDesign
            } else {
                widgetConfig.moduleConfig.listCardDesign
            }
            AppNavigation.navigateToNews(it, news.id, section)
        }
    }
}
