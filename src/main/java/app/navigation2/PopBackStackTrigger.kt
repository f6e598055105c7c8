/*
 * Pops one back stack entry per call; its controller property is public.
 */
package app.navigation2

import androidx.navigation.NavController

class PopBackStackTrigger(val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
