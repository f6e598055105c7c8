/*
 * Shared navArgument builder for a required BoolType argument: no default, and nullable false as
 * BoolType permits no null.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class TabBarArg : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(block: NavArgumentBuilder) {
        block.type = NavType.BoolType
        block.nullable = false
    }

    companion object {
        @JvmField
        val instance: TabBarArg = TabBarArg()
    }
}
