/*
 * Callback that pops the NavController's back stack once per invocation and ignores the returned
 * Boolean.
 */
package consent

import androidx.navigation.NavController

class PopBackStackAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
