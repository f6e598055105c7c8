package app.mapper

import app.carousel.matches.Competition
import app.carousel.state.MetadataCollection
import app.football.model.Audio
import app.football.model.BottomSheetSelectorItem
import com.weldaria.maker.repositories.remote.dto.audio.AudioDto
import com.weldaria.maker.repositories.remote.dto.page.ExtraMetadataDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

object AudioMapper {
    /**
     * Each missing field becomes an empty string.
     */
    fun toAudio(dto: AudioDto): Audio =
        Audio(
            id = dto.id ?: "",
            name = dto.name ?: "",
            url = dto.url ?: "",
            type = dto.type ?: "",
            fileName = dto.fileName ?: "",
            format = dto.format ?: "",
        )

    /**
     * One metadata entry per dto, in the same order.
     */
    fun toMetadata(list: List<MetadataDto>): List<MetadataCollection> =
        list.map { it.toMetadataCollection() }

    /**
     * The dto sent back to the server for a metadata entry; the extra keeps its gender.
     */
    fun toMetadataDto(metadata: MetadataCollection): MetadataDto =
        MetadataDto(
            id = metadata.id,
            target = metadata.target,
            source = metadata.source,
            targetEntity = metadata.targetEntity,
            targetEntityId = metadata.targetEntityId,
            extraMetadata = ExtraMetadataDto(metadata.extra.gender),
        )

    /**
     * One selector item per competition, in input order; the image prefers the smallest thumbnail,
     * falling back to the largest one.
     */
    fun mapToSelectorItems(competitions: List<Competition>): List<BottomSheetSelectorItem> =
        competitions.map {
            BottomSheetSelectorItem(
                id = it.id,
                image = it.image.thumbnail.xsmall ?: it.image.thumbnail.xlarge,
                text = it.name,
            )
        }
}
