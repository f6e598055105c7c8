/*
 * Builds a Layout from a LayoutDto, replacing a null id or name with the empty string. The type
 * string is mapped to LayoutType, and LIST is used for "list" and for any unknown or null type.
 */
package app.mapping2

import com.weldaria.maker.repositories.remote.dto.page.LayoutDto
import app.mapper.AudioMapper
import app.mapper5.toBranding
import app.carousel.cache.toGrids
import app.carousel.state.Layout
import app.carousel.state.LayoutType

object LayoutMapper {
    /**
     * branding keeps only the branding id, while brandingEntity holds the converted branding. When
     * dto.branding is null they become "" and null respectively.
     */
    fun toLayout(dto: LayoutDto): Layout =
        Layout(
            id = dto.id ?: "",
            name = dto.name ?: "",
            brandingEntity = dto.branding?.toBranding(),
            type =
                when (dto.type) {
                    "list" -> LayoutType.LIST
                    "with_modules" -> LayoutType.MODULES
                    "home" -> LayoutType.HOME
                    "football_match" -> LayoutType.FOOTBALL_MATCH
                    "link" -> LayoutType.LINK
                    else -> LayoutType.LIST
                },
            grids = dto.grids.toGrids(),
            branding = dto.branding?.id ?: "",
            metadataCollection = AudioMapper.toMetadata(dto.metadataCollection),
        )
}
