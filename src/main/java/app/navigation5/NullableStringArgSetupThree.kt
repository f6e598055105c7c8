/*
 * Navigation argument setup: sets the builder to string type and marks the argument as accepting
 * null.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableStringArgSetupThree : (
        NavArgumentBuilder
) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
    }
}
