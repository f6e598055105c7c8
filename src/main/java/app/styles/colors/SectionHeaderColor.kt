/*
 * Picks a section-header text colour from the current AppTheme colours and provides it to content
 * through LocalSectionHeaderColors, so nested composables read it without a parameter. Every
 * highlightType, null included, maps to onBackground.scrim.
 */
package app.styles.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * Readers outside any SectionHeaderColor get a null sectionTextColor, so they need their own
 * fallback.
 */
val LocalSectionHeaderColors: ProvidableCompositionLocal<ModuleStyleHeaderSection> = compositionLocalOf { ModuleStyleHeaderSection(null) }

@Composable
fun SectionHeaderColor(
    overrideColors: AppThemeOverrides,
    highlightType: HighlightType? = null,
    content: @Composable () -> Unit
) {
val currentColors = AppTheme.LocalColors.current
    // Null and any type not listed fall to the else branch.
    val sectionHeaderColor: ModuleStyleHeaderSection = when (highlightType) {
        HighlightType.NEXTNEWS -> ModuleStyleHeaderSection(
            sectionTextColor = currentColors.onBackground.scrim
        )
        HighlightType.NEXTVIDEOS -> ModuleStyleHeaderSection(
            sectionTextColor = currentColors.onBackground.scrim
        )
        HighlightType.RELATEDNEWS -> ModuleStyleHeaderSection(
            sectionTextColor = currentColors.onBackground.scrim
        )
        HighlightType.RELATEDVIDEOS -> ModuleStyleHeaderSection(
            sectionTextColor = currentColors.onBackground.scrim
        )
        else -> ModuleStyleHeaderSection(
            sectionTextColor = currentColors.onBackground.scrim
        )
    }
    // Each composition builds a new but equal instance, and the default equality policy of
    // compositionLocalOf keeps readers from recomposing over it.
    val CompositeLocal = LocalSectionHeaderColors provides sectionHeaderColor


    // Only content composed inside this block sees the colour.
    CompositionLocalProvider( CompositeLocal ) {
        content()
    }
}
