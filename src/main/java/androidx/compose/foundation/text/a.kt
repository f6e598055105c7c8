package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.getColors

/**
 * Theme background colour behind the player header.
 */
@Composable
fun a(): Color = getColors().background.primary
