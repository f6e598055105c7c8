/*
 * Holds one shared composable lambda that renders each SnackbarData with SnackBarCustom;
 * snackbarLambda refers to that same instance.
 */
package app.maker.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.snackbar.SnackBarCustom

internal object InitAppScaffoldLambdas {

    object InitAppScaffoldSnackbar {
        val instance: @Composable (SnackbarData) -> Unit = { data -> SnackBarCustom(data) }
    }

    val snackbarLambda: @Composable (SnackbarData) -> Unit = InitAppScaffoldSnackbar.instance
}
