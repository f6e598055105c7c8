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

@Composable
fun ProvideGalnoRex(
    overridesColors: AppThemeOverrides,
    titleColor: Color? = null,
    primaryButtonTextColor: Color? = null,
    secondaryButtonTextColor: Color? = null,
    content: @Composable () -> Unit
) {
    val colors = LocalColors.current
    // Each color is chosen in this order: theme override, then the matching parameter if there is
    // one, then the LocalColors palette. The background is always Transparent. A
    // buttonBackgroundColor override sets the enabled and disabled backgrounds of all three button
    // kinds to one color. The primary button's disabled fallback is the same as its enabled one.
    val galnoRex = ModuleStylesModuleHeaderItem(
        moduleHeaderBackgroundColor = Color.Transparent,
        moduleHeaderTitleColor = overridesColors.modules?.moduleHeader?.titleColor ?: titleColor
        ?: colors.tertiary.onMain,
        moduleHeaderPrimaryButtonBackgroundColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.surfaceTint.main,
        moduleHeaderPrimaryButtonTextColor = overridesColors.modules?.moduleHeader?.buttonColor
            ?: primaryButtonTextColor ?: colors.surfaceTint.alt,
        moduleHeaderPrimaryButtonBackgroundDisabledColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.surfaceTint.main,
        moduleHeaderSecondaryButtonBackgroundColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.shape.main,
        moduleHeaderSecondaryButtonTextColor = overridesColors.modules?.moduleHeader?.buttonColor
            ?: secondaryButtonTextColor
            ?: colors.shape.accent,
        moduleHeaderSecondaryButtonBackgroundDisabledColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.shape.alt,
        moduleHeaderNeutralButtonBackgroundColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.switchTrack.main,
        moduleHeaderNeutralButtonTextColor = overridesColors.modules?.moduleHeader?.buttonColor
            ?: colors.switchTrack.muted,
        moduleHeaderNeutralButtonBackgroundDisabledColor = overridesColors.modules?.moduleHeader?.buttonBackgroundColor
            ?: colors.switchTrack.accent
    )
    // Only content inside this call sees these colors. Outside it, readers get the all-null
    // default.
    CompositionLocalProvider(
        LocalGalnoRex provides galnoRex,
        content = content
    )
}
