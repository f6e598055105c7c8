package app.mapping2

import com.weldaria.maker.repositories.remote.dto.page.LayoutDto
import app.mapper.AudioMapper
import app.mapper5.toBranding
import app.carousel.cache.toGrids
import app.carousel.state.Layout2
import app.carousel.state.LayoutType

object LayoutMapper {
    /**
     * Unknown or null type strings map to LIST. A missing id or name becomes an empty string, and
     * brandingId is empty when branding is absent.
     */
    fun toLayout(dto: LayoutDto): Layout2 =
        Layout2(
            id = dto.id ?: "",
            name = dto.name ?: "",
            branding = dto.branding?.toBranding(),
            type =
                when (dto.type) {
                    "list" -> LayoutType.LIST
                    "with_modules" -> LayoutType.MODULES
                    "home" -> LayoutType.HOME
                    "football_match" -> LayoutType.FOOTBALL_MATCH
                    "link" -> LayoutType.LINK
                    else -> LayoutType.LIST
                },
            gris = dto.grids.toGrids(),
            brandingId = dto.branding?.id ?: "",
            metadata = AudioMapper.toMetadata(dto.metadataCollection),
        )
}
