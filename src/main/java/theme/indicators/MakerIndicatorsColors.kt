/*
 * Chooses the indicator colors for the current onboarding source and hands them to the content
 * through a composition local. The slider and onboarding sources each build an IndicatorColors
 * from the slider module overrides, falling back color by color to theme colors. Any other source,
 * null included, gets its scheme from MappingUtils.createColorScheme.
 */
package theme.indicators

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.mapper4.MappingUtils
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * The default applies only where no provider is in scope, and every color in it is null, so
 * readers need their own fallback.
 */
val LocalIndicatorColors = compositionLocalOf<IndicatorColors> {
    IndicatorColors(
        filledIndicatorVariantAColor = null,
        filledIndicatorBgVariantAColor = null,
        emptyIndicatorVariantAColor = null,
        filledIndicatorVariantBColor = null,
        filledIndicatorBgVariantBColor = null,
        emptyIndicatorVariantBColor = null
    )
}

@Composable
fun MakerIndicatorsTheme(
    overrideColors: AppThemeOverrides,
    source: OnBoardingSource? = null,
    content: @Composable () -> Unit
) {
    val colorsScheme = when (source) {
        OnBoardingSource.SLIDER -> {
            // let runs even when modules or slider is null, so it is null and every field takes
            // its theme fallback; both variants read the same override fields and differ only in
            // fallbacks.
            overrideColors.modules?.slider.let {
                IndicatorColors(
                    filledIndicatorVariantAColor = it?.paginationActiveColor
                        ?: AppTheme.colors.hover.tertiary(),
                    filledIndicatorBgVariantAColor = it?.paginationActiveBackgroundColor
                        ?: AppTheme.colors.hover.error(),
                    emptyIndicatorVariantAColor = it?.paginationColor
                        ?: AppTheme.colors.hover.outline(),

                    filledIndicatorVariantBColor = it?.paginationActiveColor
                        ?: AppTheme.colors.hover.background(),
                    filledIndicatorBgVariantBColor = it?.paginationActiveBackgroundColor
                        ?: AppTheme.colors.hover.primary(),
                    emptyIndicatorVariantBColor = it?.paginationColor
                        ?: AppTheme.colors.hover.secondary()
                )
            }
        }

        OnBoardingSource.ONBOARDING -> {
            // Unlike the slider case, the two variants here also share identical fallbacks, so A
            // and B always hold the same colors.
            overrideColors.modules?.slider.let {
                IndicatorColors(
                    filledIndicatorVariantAColor = it?.paginationActiveColor
                        ?: AppTheme.colors.hover.tertiary(),
                    filledIndicatorBgVariantAColor = it?.paginationActiveBackgroundColor
                        ?: AppTheme.colors.hover.primary(),
                    emptyIndicatorVariantAColor = it?.paginationColor
                        ?: AppTheme.colors.tertiary.secondary(),
                    filledIndicatorVariantBColor = it?.paginationActiveColor
                        ?: AppTheme.colors.hover.tertiary(),
                    filledIndicatorBgVariantBColor = it?.paginationActiveBackgroundColor
                        ?: AppTheme.colors.hover.primary(),
                    emptyIndicatorVariantBColor = it?.paginationColor
                        ?: AppTheme.colors.tertiary.secondary()
                )
            }
        }

        else -> MappingUtils.createColorScheme(overrideColors, AppTheme.colors)
    }

    // The scheme is rebuilt on each recomposition, and content sees it through
    // LocalIndicatorColors.
    CompositionLocalProvider(
        LocalIndicatorColors provides colorsScheme,
    ) {
        content.invoke()
    }
}
