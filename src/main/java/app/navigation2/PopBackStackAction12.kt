/*
 * Callback popping one back-stack entry; the Boolean from popBackStack is discarded.
 */
package app.navigation2

import androidx.navigation.NavController

class PopBackStackAction12(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
