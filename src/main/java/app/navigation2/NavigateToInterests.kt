/*
 * Navigates to the "interests" route; the graph must register that route, or navigate throws.
 */
package app.navigation2

import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class NavigateToInterests(
    val navController: NavController,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.navigate("interests")
    }
}
