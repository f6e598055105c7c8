/*
 * Exposes a shared composable lambda that draws snackbar data with SnackBarCustom.
 */
package app.login

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.snackbar.SnackBarCustom

val SnackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
    SnackBarCustom(data)
}
