/*
 * Callback wrapper that pops the given NavController's back stack each time it is invoked.
 */
package consent

import androidx.navigation.NavController

class PopBackStackAction2(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
