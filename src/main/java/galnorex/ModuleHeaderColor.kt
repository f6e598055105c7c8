/*
 * Supplies module header colors to composables through a composition local. ProvideGalnoRex
 * resolves every color from theme overrides, optional arguments and the LocalColors palette, then
 * provides the result to its content. Code inside reads it through LocalGalnoRex or
 * GalnoRexAccessor, and code outside any provider gets the all-null default.
 */
package galnorex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme4.AppThemeOverrides
import ui.theme.LocalColors

/**
 * Used when no ProvideGalnoRex is above in the composition. Every color is null, so
 * readers must supply their own fallback.
 */
val LocalGalnoRex = compositionLocalOf {
    ModuleStylesModuleHeaderItem(
        moduleHeaderBackgroundColor = null,
        moduleHeaderTitleColor = null,
        moduleHeaderPrimaryButtonBackgroundColor = null,
        moduleHeaderPrimaryButtonTextColor = null,
        moduleHeaderPrimaryButtonBackgroundDisabledColor = null,
        moduleHeaderSecondaryButtonBackgroundColor = null,
        moduleHeaderSecondaryButtonTextColor = null,
        moduleHeaderSecondaryButtonBackgroundDisabledColor = null,
        moduleHeaderNeutralButtonBackgroundColor = null,
        moduleHeaderNeutralButtonTextColor = null,
        moduleHeaderNeutralButtonBackgroundDisabledColor = null
    )
}

/**
 * Each color takes the first non-null of three sources: the moduleHeader override, then the
 * matching argument where one exists, then a palette color. Only the title and the primary and
 * secondary button text take arguments. For example, with no title override and titleColor set to
 * red, the title is red; once an override title exists, the argument is ignored.
 */
@Composable
fun ProvideGalnoRex(
    overridesColors: AppThemeOverrides,
    titleColor: Color? = null,
    primaryButtonTextColor: Color? = null,
    secondaryButtonTextColor: Color? = null,
    content: @Composable () -> Unit
) {
    // The palette of the enclosing theme gives the last fallback for every color except the
    // background.
    val colors = LocalColors.current
    // The background is always Transparent, whatever the overrides say. Every button background,
    // enabled or disabled, uses the single override buttonBackgroundColor, and every button text
    // uses buttonColor. When those are set, all three buttons share them, and only the fallbacks
    // differ.
    val galnoRex = ModuleStylesModuleHeaderItem(
        moduleHeaderBackgroundColor = Color.Transparent,
        moduleHeaderTitleColor = overridesColors.modules?.moduleHeader?.titleColor ?: titleColor
        ?: colors.onBackground.title,
        moduleHeaderPrimaryButtonBackgroundColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.onSecondary.enabledContainer,
        moduleHeaderPrimaryButtonTextColor = overridesColors.modules?.moduleHeader?.buttonColor
            ?: primaryButtonTextColor ?: colors.onSecondary.enabledContent,
        moduleHeaderPrimaryButtonBackgroundDisabledColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.onSecondary.enabledContainer,
        moduleHeaderSecondaryButtonBackgroundColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.shape.surface,
        moduleHeaderSecondaryButtonTextColor = overridesColors.modules?.moduleHeader?.buttonColor
            ?: secondaryButtonTextColor
            ?: colors.shape.onSurface,
        moduleHeaderSecondaryButtonBackgroundDisabledColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.shape.border,
        moduleHeaderNeutralButtonBackgroundColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.background.surface,
        moduleHeaderNeutralButtonTextColor = overridesColors.modules?.moduleHeader?.buttonColor
            ?: colors.onBackground.body,
        moduleHeaderNeutralButtonBackgroundDisabledColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.onSecondary.disabledContainer
    )
    // Readers in content get this set. A nested ProvideGalnoRex replaces it for its own subtree,
    // because the nearest provider wins.
    CompositionLocalProvider(
        LocalGalnoRex provides galnoRex,
        content = content
    )
}
