package androidx.collection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.getColors

/**
 * Theme colour for text on the surface (list rows such as notification names).
 */
@Composable
fun a(): Color = getColors().onSurface
