/*
 * Shared navArgument builder setting StringType and nullable = true, so the argument may be null;
 * no default value is set.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class CompetitionIdArg : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(block: NavArgumentBuilder) {
        block.type = NavType.StringType
        block.nullable = true
    }

    companion object {
        @JvmField
        val instance: CompetitionIdArg = CompetitionIdArg()
    }
}
