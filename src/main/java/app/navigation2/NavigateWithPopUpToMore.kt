/*
 * An options block for navigate calls that pops up to the "more" route, with popUpTo settings
 * supplied by PopUpToInclusive5.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder

object NavigateWithPopUpToMore :
    kotlin.jvm.functions.Function1<androidx.navigation.NavOptionsBuilder, kotlin.Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more", PopUpToInclusive5)
    }
}
