/*
 * A no-argument callback that pops one back stack entry on each call.
 */
package app.navigation2

class NavPopBackAction(val controller: androidx.navigation.NavController) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        controller.popBackStack()
    }
}
