/*
 * Nav options that pop back to, and including, the "more" route before navigating.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder

object NavigateMoreOptions2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more", PopUpToInclusive3)
    }
}
