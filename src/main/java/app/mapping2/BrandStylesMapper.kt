/*
 * Turns a brand-styles DTO into the BrandStyles model by matching its corner, shadow and icon-set
 * strings against fixed literals. Each of these has a fallback, so any unknown value or null still
 * gives a style.
 */
package app.mapping2

import com.weldaria.maker.repositories.remote.dto.config.BrandStylesDto
import app.football.model.BrandStyles
import corner.CornerStyle
import corner.NoCorner
import corner.RoundedLargeCorner
import corner.RoundedMediumCorner
import shadow.LargeShadow
import shadow.MediumShadow
import shadow.NoShadow
import shadow.ShadowStyle
import shadow.SmallShadow
import ui.style.LineStyle

object BrandStylesMapper {
    fun toBrandStyles(dto: BrandStylesDto): BrandStyles {
        // Corner strings are matched exactly. "square" gives NoCorner and "rounded" gives the
        // large corner. "rounded_semi" gives the medium corner, and so does any other string or
        // null.
        val corner: CornerStyle =
            when (dto.corner) {
                "square" -> NoCorner()
                "rounded" -> RoundedLargeCorner()
                "rounded_semi" -> RoundedMediumCorner()
                else -> RoundedMediumCorner()
            }
        // Matching is case-sensitive apart from the upper-case letters listed. No shadow accepts
        // "0", "o" or "O".
        val shadows: ShadowStyle =
            when (dto.shadow) {
                "0", "o", "O" -> NoShadow()
                "s", "S" -> SmallShadow()
                "l", "L" -> LargeShadow()
                "m", "M" -> MediumShadow()
                else -> SmallShadow()
            }
        // Icon-set names are case-sensitive. An unknown or null name falls back to DEFAULT_LINE,
        // the same value "defaultLine" maps to.
        val iconSet: LineStyle =
            when (dto.iconSet) {
                "organicLine" -> LineStyle.ORGANIC_LINE
                "defaultLine" -> LineStyle.DEFAULT_LINE
                "geometricSolid" -> LineStyle.GEOMETRIC_SOLID
                "organicSolid" -> LineStyle.ORGANIC_SOLID
                "geometricLine" -> LineStyle.GEOMETRIC_LINE
                else -> LineStyle.DEFAULT_LINE
            }
        // A null id becomes the empty string. Corner, shadow and icon set always hold a value,
        // because each when above ends in an else.
        return BrandStyles(
            id = dto.id ?: "",
            corner = corner,
            shadow = shadows,
            iconSet = iconSet,
        )
    }
}
