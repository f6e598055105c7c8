package ui.belvotix

import androidx.compose.runtime.Composable

/**
 * Empty composable content used by the competition players screen.
 */
object BelvoTixLambdas {

/**
 * Draws nothing; one shared instance serves every caller.
 */
val previewLambda: @Composable () -> Unit = {}

}
