/*
 * popUpTo setter used by NavigateToMorePopUp: it makes the pop also remove the target entry.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.functions.Function1

internal object PopUpToInclusive4 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
