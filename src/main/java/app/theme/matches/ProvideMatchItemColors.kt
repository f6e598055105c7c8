package app.theme.matches

import androidx.compose.runtime.Composable
import app.theme4.AppThemeOverrides
import up.ColorOverridesProvider

/** The match cards drawn in content take the match-card colours of these overrides. */
@Composable
fun ProvideMatchItemColors(overrides: AppThemeOverrides, content: @Composable () -> Unit) =
    ColorOverridesProvider(overrides, content = content)
