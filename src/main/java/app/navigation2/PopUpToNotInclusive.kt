/*
 * popUpTo configuration that sets inclusive to false, so the target destination stays on the back
 * stack.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToNotInclusive: Function1<PopUpToBuilder, Unit> {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }

}
