package theme

import androidx.compose.runtime.Composable
import app.theme4.AppThemeOverrides
import theme.colors.tabs.MakerTabsColor

/** Hands the given colour overrides on to the content: the tab row's colours, overrides first, else the theme's. */
@Composable
fun ColorsOverridesProvider(overrides: AppThemeOverrides, content: @Composable () -> Unit) =
    MakerTabsColor(overrides, content = content)
