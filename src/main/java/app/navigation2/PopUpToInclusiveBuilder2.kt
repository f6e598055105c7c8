/*
 * Pop-up setting that also removes the target destination from the stack.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveBuilder2 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
