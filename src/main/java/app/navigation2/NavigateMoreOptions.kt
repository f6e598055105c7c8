/*
 * Options block for navigate calls that pops the back stack up to the "more" route and, being
 * inclusive, removes "more" itself too.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder

object NavigateMoreOptions: Function1<NavOptionsBuilder, Unit> {

    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo("more") { inclusive = true }
    }
}
