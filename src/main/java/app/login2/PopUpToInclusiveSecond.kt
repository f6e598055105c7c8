/*
 * popUpTo settings lambda setting inclusive to true, so the target destination is popped as well.
 */
package app.login2

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveSecond : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
