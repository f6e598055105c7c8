/*
 * Opens the "more" route and applies the NavOptions lambda NavigateMoreOptions2 to that
 * navigation.
 */
package app.navigation2

import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class NavigateToMore(val navController: NavController) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.navigate("more", NavigateMoreOptions2)
    }
}
