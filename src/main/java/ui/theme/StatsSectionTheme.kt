package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppColorScheme

/** A stats section's paddings by role, taken from the theme's spacings. */
class ThemeDimensions(val contentPadding: Dp, val horizontalPadding: Dp, val sectionSpacing: Dp)

val themeDimensions: ThemeDimensions
    @Composable get() = spacings.let { ThemeDimensions(it.medium, it.small, it.large) }

@Composable
fun themeColors(): AppColorScheme = AppTheme.colors

/** The remaining slice of a comparison ring (the chart's secondary tone). */
@Composable
fun remainderColor(): Color = getColors().chart.secondary
