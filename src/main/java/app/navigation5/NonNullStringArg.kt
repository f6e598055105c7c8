/*
 * Function object that sets a navigation argument to the string type and forbids null values.
 */
package app.navigation5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NON_NULL_STRING = object: Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
    }
}
