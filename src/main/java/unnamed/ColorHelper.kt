package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.navigation4.toHexString
import ui.theme.AppTheme

/**
 * Text colors of the current theme: body and title text on the background, and the primary text
 * of fields.
 */
object ColorHelper {
    /** A colour as the hex string the readable-text pick compares against. */
    fun toHexString(color: Color): String = color.toHexString()
    @Composable
    fun textColor(): Color = AppTheme.colors.onBackground.body

    val textColor: Color
        @Composable get() = textColor()

    @Composable
    fun buttonTextColor(): Color = AppTheme.colors.text.onPrimary

    @Composable
    fun secondaryTextColor(): Color = AppTheme.colors.onBackground.subtitle

    @Composable
    fun titleColor(): Color = AppTheme.colors.onBackground.title

    @Composable
    fun primaryTextColor(): Color = AppTheme.colors.switchTrack.primaryTextColor

    /** The body text colour, under the name the consent rows read it by. */
    @Composable
    fun getColor(): Color = textColor()

    /** The icons' colour in the profile rows. */
    @Composable
    fun iconColor(): Color = AppTheme.colors.icon.primary
}

/** The body text color, as a top-level function. */
@Composable
fun textColor(): Color = ColorHelper.textColor()

/** The label text color, as a top-level function. */
@Composable
fun labelColor(): Color = AppTheme.colors.onBackground.caption
