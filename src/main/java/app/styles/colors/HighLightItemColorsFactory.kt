/*
 * Builds the color set for a highlighted news card from the app theme and any user overrides. Each
 * badge, date, title and description color uses the matching news-card override when one is set,
 * and otherwise falls back to a theme color. The A fields fall back to surfaceVariant colors and
 * the B fields to tertiary colors.
 */
package app.styles.colors

import androidx.compose.ui.graphics.Color
import app.theme.AppColorScheme
import app.theme4.AppThemeOverrides

object HighLightItemColorsFactory {

    /**
     * Both overrideColors.cards and its news entry may be null. Any null along that chain, or a
     * null property, selects the scheme color. A set override fills both the A and B fields, so a
     * news titleColor makes titleColorA and titleColorB equal.
     */
    fun create(
        overrideColors: AppThemeOverrides,
        colors: AppColorScheme
    ): ModuleStyleHighLightItemNew {

        // The card background falls back to tertiary.background for A and B alike. The gradient
        // ignores both inputs: it always runs from transparent to black at 0.90 alpha.
        return ModuleStyleHighLightItemNew(

            // ===== Card Background =====
            cardBgColorA =
                overrideColors.cards?.news?.backgroundColor
                    ?: colors.tertiary.background,

            cardBgColorB =
                overrideColors.cards?.news?.backgroundColor
                    ?: colors.tertiary.background,

            // ===== Gradient Overlay =====
            gradientStartA =
                Color.Transparent,

            gradientEndA =
                Color.Black.copy(alpha = 0.90f),

            // ===== Category Badge =====
            categoryColorA =
                overrideColors.cards?.news?.categoryColor
                    ?: colors.surfaceVariant.positionColor,

            categoryColorB =
                overrideColors.cards?.news?.categoryColor
                    ?: colors.tertiary.subtitle,

            // ===== Date =====
            dateColorA =
                overrideColors.cards?.news?.dateColor
                    ?: colors.surfaceVariant.positionColor,

            dateColorB =
                overrideColors.cards?.news?.dateColor
                    ?: colors.tertiary.subtitle,

            // ===== Title =====
            titleColorA =
                overrideColors.cards?.news?.titleColor
                    ?: colors.surfaceVariant.nameColor,

            titleColorB =
                overrideColors.cards?.news?.titleColor
                    ?: colors.tertiary.title,

            // ===== Description =====
            descriptionColorA =
                overrideColors.cards?.news?.descriptionColor
                    ?: colors.surfaceVariant.nameColor,

            descriptionColorB =
                overrideColors.cards?.news?.descriptionColor
                    ?: colors.tertiary.title
        )
    }
}
