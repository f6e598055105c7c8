package androidx.collection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.getColors

/**
 * Theme colour for text drawn on the inverse background (tags).
 */
@Composable
fun b(): Color = getColors().inverse.primary
