package app.mapper

import app.football.model.Category
import app.football.model.SponsorsRow
import app.mappers.DtoMappers
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListFilteredDto

object SponsorsMapper {

    /**
     * One row per category, in the order the categories first appear in the page. The category
     * string is the only thing the payload gives, so it serves as id, name and slug; sponsors
     * without a category share a row whose category is null.
     */
    fun toSponsors(dto: SponsorsListFilteredDto): List<SponsorsRow> =
        dto.data.orEmpty().groupBy { it.category }.map { (category, sponsors) ->
            SponsorsRow(
                category = category?.let { Category(it, it, it) },
                sponsors = sponsors.map { DtoMappers.toSponsor(it) }
            )
        }
}
