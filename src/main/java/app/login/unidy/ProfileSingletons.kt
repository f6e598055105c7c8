/*
 * Keeps a single composable lambda that passes each SnackbarData to SnackBarCustom.
 */
package app.login.unidy

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.snackbar.SnackBarCustom

object ProfileSingletons {
    val snackbarLambda = @Composable { data: SnackbarData -> SnackBarCustom(data) }
}
