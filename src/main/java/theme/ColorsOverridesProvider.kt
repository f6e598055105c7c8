package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme4.AppThemeOverrides
import ui.theme.LocalColorsOverrides

/** Hands the given colour overrides on to the content. */
@Composable
fun ColorsOverridesProvider(overrides: AppThemeOverrides, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalColorsOverrides provides overrides, content = content)
