package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for text roles (title, body, caption...).
 */
abstract class PaletteColorsBase {
    abstract val title: Color
    abstract val subtitle: Color
    abstract val body: Color
    abstract val caption: Color
    abstract val link: Color
    abstract val hint: Color
    abstract val disabled: Color
    abstract val selected: Color
    abstract val divider: Color

    // The names other callers read the text roles under, each the role above that fits it.
    open val primary: Color get() = title
    open val secondary: Color get() = subtitle
    open val accent: Color get() = link
    open val highlight: Color get() = selected
    open val muted: Color get() = caption
    open val value: Color get() = title
    open val tint: Color get() = body
    open val onPrimary: Color get() = body
    open val onSecondary: Color get() = body
    open val onSurfaceVariant: Color get() = subtitle
    open val outline: Color get() = divider
    open val scrim: Color get() = hint
    open val gradientStart: Color get() = body
    open val fgFaint: Color get() = hint
    open val fgBase: Color get() = body
    open val fgDim: Color get() = subtitle
    open val surface: Color get() = selected
    open val surfaceVariant: Color get() = selected
    // Not disabled: that is the surfaces' tone, so an unchecked switch vanished on the rows it sits on.
    open val switchOff: Color get() = caption
    open val shadow: Color get() = divider
    open val positive: Color get() = link
    open val negative: Color get() = link
}
