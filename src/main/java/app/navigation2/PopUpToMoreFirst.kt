/*
 * An options builder that pops back to "more" and keeps that entry.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder

internal fun PopUpToMoreFirst(navOptionsBuilder: NavOptionsBuilder) {
    navOptionsBuilder.popUpTo("more") { inclusive = false }
}
