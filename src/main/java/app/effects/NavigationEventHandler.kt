/*
 * Opens the web view screen for a chosen language, passing its name and code; does nothing when no
 * NavController is given.
 */
package app.effects

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import model2.LanguageItem

class NavigationEventHandler(
    private val navController: NavController?
) : (LanguageItem) -> Unit {
    override fun invoke(language: LanguageItem) {
        if (navController != null) {
            AppNavigation.navigateToWebView(navController, language.name, language.code, false)
        }
    }
}
