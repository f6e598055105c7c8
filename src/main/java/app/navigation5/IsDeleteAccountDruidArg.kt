/*
 * Shared navArgument builder for a non-null BoolType flag; the false default makes it optional,
 * since Navigation supplies the default when a caller leaves the flag out.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class IsDeleteAccountDruidArg : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(block: NavArgumentBuilder) {
        block.type = NavType.BoolType
        block.nullable = false
        block.defaultValue = false // a link without the flag opens the plain screen
    }

    companion object {
        @JvmField
        val instance: IsDeleteAccountDruidArg = IsDeleteAccountDruidArg()
    }
}
