/*
 * Marks popUpTo as inclusive, so NavigateMoreOptions2 also removes the "more" entry.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive3 : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
