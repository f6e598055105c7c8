/*
 * Opens "more" after popping any existing "more" entry, inclusive, so only one stays on the stack.
 */
package app.navigation2

import androidx.navigation.NavController
import kotlin.jvm.functions.Function0

internal class NavigateToMoreAlt(val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("more", PopUpToMore)
    }
}
