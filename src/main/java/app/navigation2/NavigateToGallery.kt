/*
 * Callback that takes a String and forwards it unchanged, with the held controller, to
 * AppNavigation.navigateToGallery.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import kotlin.jvm.internal.Lambda

class NavigateToGallery(val navController: NavController) :
    Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        AppNavigation.navigateToGallery(navController, p1)
    }
}
