/*
 * Same as NavPopBackAction: each call pops one entry and ignores the Boolean result.
 */
package app.navigation2

class NavPopBackOnClick(val controller: androidx.navigation.NavController) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        controller.popBackStack()
    }
}
