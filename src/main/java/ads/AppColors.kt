package ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.AppTheme

/**
 * Shortcuts to the colors of the current theme that screens use most: the page background and
 * surface, and the card container.
 */
object AppColors {
    val background: Color
        @Composable get() = AppTheme.colors.background.surface

    val surface: Color
        @Composable get() = AppTheme.colors.shape.surface

    val onPrimary: Color
        @Composable get() = AppTheme.colors.background.onSurface

    val onSurface: Color
        @Composable get() = AppTheme.colors.onSurface

    val outline: Color
        @Composable get() = AppTheme.colors.background.outline

    val cardBackground: Color
        @Composable get() = cardBackground()

    val card: Color
        @Composable get() = cardBackground()

    val cardColor: Color
        @Composable get() = cardBackground()

    @Composable
    fun background(): Color = background

    @Composable
    fun surface(): Color = surface

    @Composable
    fun cardBackground(): Color = AppTheme.colors.inverse.container

    @Composable
    fun cardContainer(): Color = cardBackground()

    @Composable
    fun cardContainerColor(): Color = cardBackground()

    @Composable
    fun textColor(): Color = AppTheme.colors.onBackground.body

    @Composable
    fun sheetBackground(): Color = AppTheme.colors.surface.sheet
}

/** The colour of the diagonal band over the match page background. */
@Composable
fun peltaVioSectionColor(): Color = AppTheme.colors.tertiary.container()
