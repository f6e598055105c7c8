package app.module

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import model2.LanguageItem

class NavigateToItem(
    private val navController: NavController?
) : (LanguageItem) -> Unit{
    override fun invoke(item: LanguageItem) {
        if (navController != null) {
            // The item's name is used as the web view URL and its code as the web view title.
            AppNavigation.navigateToWebView(
                navController,
                item.name,
                item.code,
                false
            )
        }
    }
}
