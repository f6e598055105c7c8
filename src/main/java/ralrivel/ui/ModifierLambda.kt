/*
 * A composable that only shows DisplayEmptyView with the given modifier.
 */
package ralrivel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ModifierLambda(modifier: Modifier) {
    DisplayEmptyView(modifier)
}
