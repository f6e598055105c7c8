package comparator.teams

import androidx.compose.ui.graphics.Color
import app.theme.AppColorScheme

/** The team card's tones: its surface, the icon drawn on the team colour and the name's text. */
fun AppColorScheme.getCardBackground(): Color = cardBackground

fun AppColorScheme.getIconWhite(): IconTint = IconTint(icon.onPrimary)

fun AppColorScheme.getTextPrimary(): Color = text.primary

class IconTint(private val tint: Color) {
    fun color(): Color = tint
}
