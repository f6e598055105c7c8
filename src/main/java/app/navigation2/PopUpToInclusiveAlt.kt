/*
 * Marks a popUpTo as inclusive, so the named route is removed too; PopUpToMore uses it.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.functions.Function1

internal object PopUpToInclusiveAlt : Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
