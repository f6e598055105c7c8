/*
 * Appends a fixed height, given as a plain Float converted to dp, onto a caller's modifier.
 */
package app.broadcasters

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LayoutHelpers {

    @Composable
    fun heightModifier(height: Float, modifier: Modifier) = modifier.height(height.dp)

}
