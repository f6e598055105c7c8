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
            // The widget tab opens news under the selected category. Other tabs use the module's
            // default category.
            val category =
                if (isWidgetTab) module.moduleConfig.selectedCategory else module.moduleConfig.defaultCategory
            AppNavigation.navigateToNews(navController, news.id, category)
        }
    }
}
