/*
 * Navigation options lambda that pops up to destination id 0, applying PopUpToInclusive.
 */
package app.login2

import androidx.navigation.NavOptionsBuilder

internal object NavigateClearingBackStack : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0, PopUpToInclusive)
    }
}
