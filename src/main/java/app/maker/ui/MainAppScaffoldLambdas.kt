package app.maker.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import snackbar.SnackBarCustom

internal object MainAppScaffoldLambdas {

    /**
     * One shared lambda renders every snackbar here through SnackBarCustom.
     */
    object MainAppScaffoldSnackbar {
        val instance: @Composable (SnackbarData) -> Unit = { data -> SnackBarCustom(snackbarData = data) }
    }

    val snackbarLambda: @Composable (SnackbarData) -> Unit = MainAppScaffoldSnackbar.instance
}
