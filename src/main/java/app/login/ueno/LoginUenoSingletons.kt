/*
 * Holds a shared composable lambda whose body renders nothing.
 */
package app.login.ueno

import androidx.compose.runtime.Composable

internal object LoginUenoSingletons {
    val `lambda-1` = @Composable {  }
}
