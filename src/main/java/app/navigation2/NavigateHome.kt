package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NavigateHome(val navController: NavController) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Opens the filter destination with a null argument.
        AppNavigation.navigateToFilter(navController, null)
    }
}
