/*
 * Builds the slider colour set from the app theme and optional per-module overrides, and exposes
 * it to a content subtree through a composition local.
 */
package colors.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * Falls back to an all-null ModuleStyleSlider when read outside any MakerSliderColor, so readers
 * must handle null colours.
 */
val LocalSliderColors =
    compositionLocalOf<ModuleStyleSlider>(defaultFactory = { ModuleStyleSlider() })

@Composable
fun MakerSliderColor(overridesColors: AppThemeOverrides, content: @Composable () -> Unit) {

    val appColor = AppTheme.LocalColors.current

    val moduleOverrides = overridesColors.modules?.slider

    // Each override field feeds both variants, so one categoryColor sets the subtitle of A and B
    // alike. Only the theme fallbacks differ: surfaceVariant for A and tertiary for B, while both
    // counters use the secondary colours. The gradient is fixed black from 20% to 90% opacity and
    // takes no override.
    val moduleColors =
        ModuleStyleSlider(
            gradientStartColorA = Color.Black.copy(alpha = 0.2f),
            gradientFinishColorA = Color.Black.copy(alpha = .9f),
            subtitleColorA = moduleOverrides?.categoryColor ?: appColor.surfaceVariant.start,
            titleColorA = moduleOverrides?.titleColor ?: appColor.surfaceVariant.end,
            counterColorA = moduleOverrides?.counterColor ?: appColor.secondary.counter,
            counterBackgroundColorA = moduleOverrides?.counterBackgroundColor
                ?: appColor.secondary.counterBackground,

            subtitleColorB = moduleOverrides?.categoryColor ?: appColor.tertiary.start,
            titleColorB = moduleOverrides?.titleColor ?: appColor.tertiary.end,
            counterColorB = moduleOverrides?.counterColor ?: appColor.secondary.counter,
            counterBackgroundColorB = moduleOverrides?.counterBackgroundColor
                ?: appColor.secondary.counterBackground,

            )

    CompositionLocalProvider(
        LocalSliderColors provides moduleColors
    ) {
        content()
    }
}
