/*
 * Builds the classification table's colours from the current theme and hands them to composable
 * content through a composition local. Module overrides win for four colours and the layout picks
 * two defaults. Readers outside any provider get an all-null set.
 */
package ui.theme.classification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import ui.theme.AppTheme
import app.theme4.AppThemeOverrides

object ClassificationColorsProvider {

    @Suppress("CompositionLocalUsage")
    val LocalClassificationColors = compositionLocalOf {
        ModuleStyleClassification(
            headerDividerColor = null,
            itemDividerColor = null,
            legendBackgroundColor = null,
            headerBackgroundColor = null,
            headerActiveBackgroundColor = null,
            textColor = null,
            activeTextColor = null,
            tableElementHeaderColor = null,
            legendElementColor = null,
            classificationPeltaVioTitleColor = null,
        )
    }

    @Composable
    fun provideClassificationColors(
        overridesColors: AppThemeOverrides,
        layout: ClassificationLayout? = null,
        content: @Composable () -> Unit
    ) {
        val colors = AppTheme.LocalColors.current
        // When modules or footballStandingsFull is null, every override below falls back to the
        // theme value.
        val footballStandingsFull = overridesColors.modules?.footballStandingsFull

        // Module overrides, when set, take precedence over the theme defaults
        val localClassificationColors = ModuleStyleClassification(

            headerDividerColor = colors.onBackground.surfaceVariant,
            itemDividerColor = colors.tertiary.divider,
            legendBackgroundColor = colors.backgroundColor,
            headerBackgroundColor = footballStandingsFull?.backgroundColor ?: when (layout) {
                // Only TEAM_DETAIL gets surfaceVariant; any other layout, including the default
                // null, gets tertiary.surface.
                ClassificationLayout.TEAM_DETAIL -> {
                    colors.onBackground.surfaceVariant
                }
                else -> colors.tertiary.surface
            },
            headerActiveBackgroundColor = footballStandingsFull?.activeBackgroundColor ?: colors.error.surface,

            textColor = footballStandingsFull?.textColor ?: colors.tertiary.content,
            activeTextColor = footballStandingsFull?.activeTextColor ?: when (layout) {
                // With no override and layout null, the active text uses error.accent; only
                // CLASSIFICATION_HORIZONTAL switches to accentVariant.
                ClassificationLayout.CLASSIFICATION_HORIZONTAL -> {
                    colors.error.accentVariant
                }
                else -> colors.error.accent
            },
            tableElementHeaderColor = colors.onBackground.surfaceVariant,
            legendElementColor = colors.tertiary.content,
            classificationPeltaVioTitleColor = colors.onBackground.title,
        )

        // The colours reach only content, and a nested call shadows them for its own subtree.
        CompositionLocalProvider(LocalClassificationColors provides localClassificationColors) {
            content()
        }
    }
}
