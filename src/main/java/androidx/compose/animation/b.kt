package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * Button label colour: the theme palette colour that b_2.b reads.
 */
@Composable
fun b(): Color = Color(b_2.b(currentComposer, 0).toULong())
