/*
 * Navigation options that only set launchSingleTop, shared across navigate calls.
 */
package app.navigation4

import androidx.navigation.NavOptionsBuilder

val SingleTopBarOptions: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
