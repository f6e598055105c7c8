/*
 * Nav options used by NavigateToMoreAlt: pop up to, and including, any existing "more" entry.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.functions.Function1

internal object PopUpToMore : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo("more", PopUpToInclusiveAlt)
    }
}
