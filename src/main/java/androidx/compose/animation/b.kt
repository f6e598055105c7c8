package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.getColors

/**
 * Button label colour: the theme palette colour that b_2.b reads.
 */
@Composable
fun b(): Color = getColors().palette.color
