/*
 * popUpTo configuration that sets inclusive to true, so the target destination is popped as well.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive2: Function1<PopUpToBuilder, Unit> {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }

}
