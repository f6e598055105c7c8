/*
 * popUpTo settings lambda that makes the pop inclusive, removing the target destination too.
 */
package app.login2

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
