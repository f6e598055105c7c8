/*
 * Builds top bar colors from theme overrides, falling back slot by slot to the base palette, and
 * provides them to nested composables through a composition local.
 */
package app.theme.topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme.LocalColors

/**
 * Default seen outside any MakerTopBar: every color is null.
 */
val LocalModuleTopBarColors = compositionLocalOf { ModuleStyleTopBar(null, null, null, null, null) }

// ─── Provider ───────────────────────────────────────────────────────────────

@Composable
fun MakerTopBar(
    overrideColors: AppThemeOverrides,
    content: @Composable () -> Unit,
) {
    val baseColors = LocalColors.current
    val app = overrideColors.app
    // Each slot uses the override when app and its topBar are non-null, else the base color; icon
    // and arrow share one fallback.
    val colors = ModuleStyleTopBar(
        iconColor = app?.topBar?.iconColor ?: baseColors.ripple.defaultIcon,
        textColor = app?.topBar?.textColor ?: baseColors.onBackground.title,
        backgroundColor = app?.topBar?.backgroundColor ?: baseColors.background.surface,
        borderBottomColor = app?.topBar?.borderBottomColor ?: baseColors.onBackground.divider,
        arrowColor = app?.topBar?.arrowColor ?: baseColors.ripple.defaultIcon,
    )
    CompositionLocalProvider(LocalModuleTopBarColors provides colors) {
        content()
    }
}
