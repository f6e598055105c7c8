/*
 * Navigation options lambda that pops up to destination id 0, applying PopUpToInclusiveSecond
 * instead.
 */
package app.login2

import androidx.navigation.NavOptionsBuilder

internal object NavigateClearingBackStackSecond : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0, PopUpToInclusiveSecond)
    }
}
