/*
 * Chooses the colors for a highlighted news card based on its highlight type, then makes them
 * available to all composables inside the content through LocalHighlightItemColors. NEXTNEWS,
 * every other type and a null type all go to HighLightItemColorsFactory with the theme overrides
 * and current theme colors. LISTNEWS builds its palette inline instead.
 */
package app.styles.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme4.AppThemeOverrides
import ui.theme.Theme

/**
 * A reader with no provider above it gets this fallback, in which every color is null.
 */
val LocalHighlightItemColors = compositionLocalOf {
  ModuleStyleHighLightItemNew(
    cardBgColorA = null, cardBgColorB = null, gradientStartA = null, gradientEndA = null,
    categoryColorA = null, categoryColorB = null, dateColorA = null, dateColorB = null,
    titleColorA = null, titleColorB = null, descriptionColorA = null, descriptionColorB = null
  )
}

@Composable
fun ProvideHighlightItemColors(
  overrideColors: AppThemeOverrides,
  highlightType: HighlightType? = null,
  content: @Composable () -> Unit
) {

  val lightColors = when (highlightType) {
    HighlightType.NEXTNEWS -> {
      HighLightItemColorsFactory.create(overrideColors, Theme.colors)
    }

    // This is the only branch that does not use the factory.
    HighlightType.LISTNEWS -> {
      val colors = Theme.colors
      val news = overrideColors.cards?.news

      // One news-card override fills both the A and B slots. Without it, A falls back to
      // surfaceVariant and B to tertiary: a null titleColor gives surfaceVariant.nameColor for A
      // and tertiary.title for B. The gradient ignores overrides and always runs from transparent
      // to 90% black.
      ModuleStyleHighLightItemNew(
        cardBgColorA = news?.backgroundColor ?: colors.tertiary.background,
        cardBgColorB = news?.backgroundColor ?: colors.tertiary.background,
        gradientStartA = Color.Transparent,
        gradientEndA = Color.Black.copy(alpha = 0.90f),
        categoryColorA = news?.categoryColor ?: colors.surfaceVariant.positionColor,
        categoryColorB = news?.categoryColor ?: colors.tertiary.subtitle,
        dateColorA = news?.dateColor ?: colors.surfaceVariant.positionColor,
        dateColorB = news?.dateColor ?: colors.tertiary.subtitle,
        titleColorA = news?.titleColor ?: colors.surfaceVariant.nameColor,
        titleColorB = news?.titleColor ?: colors.tertiary.title,
        descriptionColorA = news?.descriptionColor ?: colors.surfaceVariant.nameColor,
        descriptionColorB = news?.descriptionColor ?: colors.tertiary.title
      )
    }

    else -> {
      HighLightItemColorsFactory.create(overrideColors, Theme.colors)
    }
  }

  // Only composables inside content see this palette; readers outside it still get the all-null
  // default.
  CompositionLocalProvider(
    LocalHighlightItemColors provides lightColors
  ) {
    content()
  }
}
