/*
 * Builds a DorlaVo from the current LocalColors theme and provides it through LocalDorlaVo, so
 * readers inside the content block get theme colors instead of the all-null default.
 */
package dorlavo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.theme4.AppThemeOverrides
import ui.theme.LocalColors

/**
 * Readers recompose when a different DorlaVo value is provided; without a provider, they get
 * all-null colors.
 */
val LocalDorlaVo = compositionLocalOf(
    defaultFactory = DefaultDorlaVoFactory
)

@Composable
fun MakerHeroColor(overrideColors: AppThemeOverrides, content: @Composable () -> Unit) {
    val colors = LocalColors.current

    // Title and subtitle share one color, and data-class equality means an equal rebuild does not
    // recompose readers.
    val dorlaVo = DorlaVo(
        titleColor = colors.onPrimaryContainer,
        subtitleColor = colors.onPrimaryContainer,
        cardColor = colors.secondaryContainer,
        dateColor = colors.palette.tertiary
    )
    CompositionLocalProvider(
        LocalDorlaVo provides dorlaVo,
    ) {
        content()
    }
}
