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
            // The flag only picks the section, flaggedSection when true and defaultSection
            // otherwise; the news id is passed either way.
            val section = if (isFlagged) {
                widgetConfig.moduleConfig.flaggedSection
            } else {
                widgetConfig.moduleConfig.defaultSection
            }
            AppNavigation.navigateToNews(it, news.id, section)
        }
    }
}
