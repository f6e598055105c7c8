package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors of content drawn on surfaces, from the full tone to faint and line tones.
 */
abstract class ContentColors {
    abstract val content: Color
    abstract val contentAlt: Color
    abstract val contentSoft: Color
    abstract val contentFaint: Color
    abstract val contentMute: Color
    abstract val contentDim: Color
    abstract val contentTrace: Color
    abstract val contentLine: Color
}
