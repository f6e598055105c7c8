/*
 * Navigation options that clear the stack back to and including the more route.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder

object PopUpToMoreInclusiveBuilder : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more", PopUpToInclusiveBuilder2)
    }
}
