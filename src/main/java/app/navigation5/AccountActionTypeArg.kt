/*
 * Shared builder block for navArgument that makes the argument a required string: StringType, not
 * nullable and no default value.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class AccountActionTypeArg : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(block: NavArgumentBuilder) {
        block.type = NavType.StringType
        block.nullable = false
    }

    companion object {
        @JvmField
        val instance: AccountActionTypeArg = AccountActionTypeArg()
    }
}
