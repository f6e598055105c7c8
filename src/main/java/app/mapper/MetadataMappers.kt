package app.mapper

import app.carousel.state.ExtraMetadata
import app.carousel.state.MetadataCollection
import app.football.model.MetadataInfo
import com.weldaria.maker.repositories.remote.dto.metadata.MetadataListDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataInfoDto

/**
 * Missing fields become empty strings; a missing extra gives an empty gender.
 */
fun MetadataDto.toMetadataCollection(): MetadataCollection =
    MetadataCollection(
        id = id ?: "",
        source = source ?: "",
        target = target ?: "",
        targetEntity = targetEntity ?: "",
        targetEntityId = targetEntityId ?: "",
        extra = ExtraMetadata(extraMetadata?.gender ?: "")
    )

/**
 * Null data gives an empty list; a missing total becomes 0.
 */
fun MetadataInfoDto.toMetadataInfo(): MetadataInfo =
    MetadataInfo(total ?: 0, data?.map { it.toMetadataCollection() } ?: emptyList())

/**
 * Null data gives an empty list.
 */
fun MetadataListDto.toMetadataList(): List<MetadataCollection?> =
    data?.map { it.toMetadataCollection() } ?: emptyList()
