/*
 * Back action for profile editing: each call pops the top back-stack entry, and the Boolean result
 * of popBackStack is ignored.
 */
package app.navigation2

import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EditProfileBackAction(
    val navController: NavController,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
