/*
 * Takes three colors from the current theme, packs them into a ModuleStyleRalneVexItem and
 * provides it as LocalModuleStyle, so only composables inside content see these colors instead of
 * the all-null default.
 */
package theme.colors.ralnevex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.theme4.AppThemeOverrides
import ui.theme.LocalColors

/**
 * Outside MakerRalneVexColor every color here is null, so readers need their own fallback.
 */
val LocalModuleStyle =
	compositionLocalOf { ModuleStyleRalneVexItem(null, null, null) }

@Composable
fun MakerRalneVexColor(
	overrideColors: AppThemeOverrides,
	content: @Composable () -> Unit,
) {
	val colors = LocalColors.current

	// The colors are rebuilt from LocalColors on every recomposition, and no override is applied.
	val style = ModuleStyleRalneVexItem(
		titleColor = colors.onPrimaryContainer,
		cardColor = colors.tertiary.color,
		dateColor = colors.tertiary.subtitle
	)

	CompositionLocalProvider(
		LocalModuleStyle provides style
	) {
		content()
	}
}
