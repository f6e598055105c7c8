/*
 * Nav options lambda popping back to "more" while keeping that entry.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder

object PopUpToMoreTab : (NavOptionsBuilder) -> Unit {

    override fun invoke(nav: NavOptionsBuilder) {
        nav.popUpTo("more", PopUpToNotInclusive2)
    }
}
