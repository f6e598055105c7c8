/*
 * Resolves five tab colors and provides them as this package's LocalModuleStyle, which is a
 * separate local from the RalneVex one, to the content subtree only.
 */
package theme.colors.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme4.AppThemeOverrides
import ui.theme.LocalColors

/**
 * With no MakerTabsColor above a reader, all five colors are null.
 */
val LocalModuleStyle =
	compositionLocalOf { ModuleStyleTabs(null, null, null, null, null) }

@Composable
fun MakerTabsColor(
	overrideColors: AppThemeOverrides,
	header: Color? = null,
	primary: Color? = null,
	surface: Color? = null,
	content: @Composable () -> Unit,
) {
	val colors = LocalColors.current

	// Override colors win over the passed colors, which win over the theme colors.
	val style = ModuleStyleTabs(
		backgroundColor = overrideColors.modules?.list?.tabBackgroundColor ?: (header ?: colors.tertiary.baseColor),
		textColor = overrideColors.modules?.list?.tabColor ?: (primary?.copy(alpha = 0.8f) ?: colors.tertiary.alpha60Color),
		textActiveColor = overrideColors.modules?.list?.tabActiveColor ?: (primary ?: colors.tertiary.accentColor),
		tabActiveColor = overrideColors.modules?.list?.tabActiveHighlightColor ?: (surface ?: primary) ?: colors.tertiary.highlightColor,
		tabDividerColor = colors.tertiary.borderColor
	)
	CompositionLocalProvider(
		LocalModuleStyle provides style
	) {
		content()
	}
}
