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
        navController?.navigateToNews(
            id = news.id,
            sponsoredId = if (isPrimary) screenState.moduleConfig.primarySponsor else screenState.moduleConfig.secondarySponsor
        )
    }
}
