/*
 * A popUpTo configuration block that also pops the target destination itself.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive :
    kotlin.jvm.functions.Function1<androidx.navigation.PopUpToBuilder, kotlin.Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
