/*
 * Shared navArgument builder making a required, non-nullable string argument with no default
 * value; one instance serves each destination using it.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class RalriVelIdArg : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(block: NavArgumentBuilder) {
        block.type = NavType.StringType
        block.nullable = false
    }

    companion object {
        @JvmField
        val instance: RalriVelIdArg = RalriVelIdArg()
    }
}
