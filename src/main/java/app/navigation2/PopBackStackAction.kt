/*
 * Callback that pops the top back stack entry of its controller and drops popBackStack's Boolean
 * result.
 */
package app.navigation2

import androidx.navigation.NavController

class PopBackStackAction(
    private val controller: NavController,
): Function0<Unit> {

    override fun invoke() {
        controller.popBackStack()
    }
}
