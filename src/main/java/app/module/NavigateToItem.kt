package app.module

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import model2.LanguageItem

class NavigateToItem(
    private val navController: NavController?
) : (LanguageItem) -> Unit{
    override fun invoke(item: LanguageItem) {
        if (navController != null) {
            // The item's code is used as the web view URL and its name as the web view name.
            AppNavigation.navigateToWebView(
                navController = navController,
                webViewName = item.name,
                webViewUrl = item.code,
                false
            )
        }
    }
}
