/*
 * An options builder that pops back to "more" and also removes that entry.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder

internal fun PopUpToMoreSecond(builder: NavOptionsBuilder) {
    builder.popUpTo("more") { inclusive = true }
}
