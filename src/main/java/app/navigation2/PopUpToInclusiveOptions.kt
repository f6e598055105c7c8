/*
 * Sets popUpTo to inclusive, so the named destination is popped too.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveOptions : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
