/*
 * Holds one shared composable lambda that renders snackbar data with SnackBarCustom.
 */
package app.login.unidy

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.snackbar.SnackBarCustom

object LoginSingletons {
    val snackbarLambda = @Composable { data: SnackbarData -> SnackBarCustom(data) }
}
