/*
 * PopUpTo options setting inclusive false, so the target entry stays.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToNotInclusive2 : (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
