package app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * The color an optional style field gives: the field when set, else Unspecified, so a background
 * draws nothing and a Text falls back to its style and content color.
 */
fun resolveColor(color: Color?): Color = color ?: Color.Unspecified
