/*
 * Back action that pops the navigation controller's back stack when invoked.
 */
package comparator.ui

import androidx.navigation.NavController

internal class PopBackStackAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
