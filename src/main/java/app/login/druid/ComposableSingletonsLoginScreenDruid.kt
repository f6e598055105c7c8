package app.login.druid

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.snackbar.SnackBarCustom

/**
 * Snackbar lambda
 */
val SnackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
    SnackBarCustom(data = data)
}
