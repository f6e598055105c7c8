package app.navigation2

import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class NavigateToMoreAlt(val navController: NavController) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // PopUpToMore removes any existing "more" entry, so only one remains.
        navController.navigate("more", PopUpToMore)
    }
}
