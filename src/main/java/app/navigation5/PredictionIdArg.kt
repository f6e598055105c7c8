/*
 * Shared navArgument builder for a required string: StringType, nullable false and no default, so
 * navigations must always provide a value.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class PredictionIdArg : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(block: NavArgumentBuilder) {
        block.type = NavType.StringType
        block.nullable = false
    }

    companion object {
        @JvmField
        val instance: PredictionIdArg = PredictionIdArg()
    }
}
