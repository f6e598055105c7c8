package app.ui.components

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The text color of content drawn over a pitch or comparator card. Unspecified unless an enclosing
 * composition provides one, so a Text reading it falls back to its style and content color.
 */
val LocalPitchContentColor = compositionLocalOf { Color.Unspecified }
