package app.effects

import androidx.navigation.NavController
import app.carousel.state.Module
import app.navigation4.AppNavigation
import news.News

class NewsNavigator(
    private val navController: NavController?,
    private val module: Module
) : (News, Boolean) -> Unit {
    override fun invoke(news: News, isWidgetTab: Boolean) {
        if (navController != null) {
            // A featured item opens news in the module's featured card design, others in its list
            // card design.
            val category =
                if (isWidgetTab) module.moduleConfig.featuredCardDesign else module.moduleConfig.listCardDesign
            AppNavigation.navigateToNews(navController, news.id, category)
        }
    }
}
