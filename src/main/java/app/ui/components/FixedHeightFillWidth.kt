/*
 * Adds a Modifier.Companion factory that sets a fixed height, given as a Float of dp, then fills a
 * fraction of the width (default 1f, full width).
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.Companion.fillMaxWidthWithHeight(
    height: Float,
    fillMaxWidth: Float = 1f,
): Modifier = this.height(height.dp).fillMaxWidth(fillMaxWidth)
