/*
 * Callback that passes its String straight to AppNavigation.navigateToVideo, together with the
 * controller held here.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import kotlin.jvm.internal.Lambda

class NavigateToVideo(val navController: NavController) :
    Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        AppNavigation.navigateToVideo(navController, p1)
    }
}
