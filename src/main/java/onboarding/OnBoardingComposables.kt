/*
 * Holds a reusable composable lambda that renders each snackbar with the custom snackbar
 * component.
 */
package onboarding

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.snackbar.SnackBarCustom

object OnBoardingComposables {
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
        SnackBarCustom(data)
    }
}
