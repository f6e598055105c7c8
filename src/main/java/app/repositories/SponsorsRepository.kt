/*
 * Loads sponsors from the miscellaneous API, either as a plain list or by format, optionally
 * limited to given ids. Both calls build the same "id in" filter and send a "no-cache" value with
 * the page and language. They raise MessageException when the server returns nothing, or
 * HttpException when the call fails or has no body.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.messages.EmptyMessage
import app.messages.MessageException
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListFilteredDto
import retrofit2.HttpException

class SponsorsRepository(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi
) : BaseRepository(config) {

    suspend fun getSponsors(page:String, ids: List<String>):List<SponsorsListDto> {
        // The ids are joined with commas, so ["a","b"] becomes "a,b," and, after dropLast, the
        // filter value "a,b"; no ids means no filter at all.
        var idList = ""

        ids.forEach {
            idList += "$it,"
        }

        val locale = languageCode()
        // Trailing comma is dropped before building the "id in" filter
        val filterSponsors = if(idList.isNotEmpty()) listOf(FilterDto("id", "in", idList.dropLast(1))) else listOf()

        val response = miscellaneousApi.getSponsors("no-cache", page, locale, filterSponsors.encodeQueryMap())
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // A successful but empty list is reported with the sponsors empty message rather than
            // returned.
            if (body.isEmpty())
                throw MessageException(EmptyMessage.SPONSORS.getMessage())
            else
                return body
        }
        throw HttpException(response)
    }

    suspend fun getSponsorsByFormat(format: String, page:String, ids: List<String>):SponsorsListFilteredDto {
        var idList = ""

        ids.forEach {
            idList += "$it,"
        }

        val locale = languageCode()
        // Trailing comma is dropped before building the "id in" filter
        val filterSponsors = if(idList.isNotEmpty()) listOf(FilterDto("id", "in", idList.dropLast(1))) else listOf()

        val response = miscellaneousApi.getSponsorsByFormat("no-cache", format, page, locale, filterSponsors.encodeQueryMap())
        val body = response.body()
        if (response.isSuccessful && body != null) {
            when {
                // Null or empty data counts as empty, with a fixed message instead of the
                // EmptyMessage text.
                body.data.isNullOrEmpty() -> throw MessageException("Sponsors is empty")
                else -> return body
            }
        }
        throw HttpException(response)
    }
}
