/*
 * PopUpTo option block that also removes the popUpTo target itself from the back stack.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive5 : Function1<PopUpToBuilder, Unit> {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
