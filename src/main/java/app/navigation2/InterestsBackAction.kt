/*
 * Callback that pops the top back-stack entry of its NavController.
 */
package app.navigation2

import androidx.navigation.NavController

class InterestsBackAction(val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
