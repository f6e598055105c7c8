package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColorScheme
import ui.theme.AppTheme

/** The colours of the member area's login form, read from the current theme. */
@Composable
fun confirmButtonColor(): Color = ButtonColorsProvider.containerColor()

fun formBackground(colors: AppColorScheme): Color = colors.background.surface

@Composable
fun helperTextColor(): Color = AppTheme.colors.onBackground.caption

@Composable
fun primaryTextColor(): Color = ColorHelper.primaryTextColor()
