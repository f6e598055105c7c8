/*
 * Fetches stadium data from MsLayoutApi: paged FAQs for one venue, a single venue, and the list of
 * venues. Each method is independent and shares only the inherited config.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumDataDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumFAQSListDto
import com.weldaria.maker.repositories.remote.dto.stadium.VenuesListDto

/**
 * Every call sends the current subscriptionKey() and a no-cache header, and throws
 * retrofit2.HttpException(response) unless the success check passes with a non-null body.
 */
class VenueRepository(
    config: RepositoryConfig,
    private val api: MsLayoutApi
) : BaseRepository(config) {

    /**
     * Only page varies per call; the fourth argument is the fixed literal 5, and page is forwarded
     * as given without range checks.
     */
    suspend fun getStadiumFaqs(venueId: String, page: Int): StadiumFAQSListDto {

        val businessId: String = subscriptionKey()
        val response = api.getVenueFAQS(
            "no-cache",
            venueId,
            page,
            5,
            businessId
        )

        return if (response.raw().isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw retrofit2.HttpException(response)
        }
    }

    /**
     * Looks up one venue by id; a null body on a successful status still ends in the thrown
     * HttpException.
     */
    suspend fun getVenue(venueId: String): StadiumDataDto {
        val businessId: String = subscriptionKey()

        val response = api.getVenue(
            "no-cache",
            venueId,
            businessId
        )

        return if (response.raw().isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw retrofit2.HttpException(response)
        }
    }

    /**
     * Takes no input besides the key, so every call requests the same full venue list; no paging
     * argument is sent.
     */
    suspend fun getVenues(): VenuesListDto {
        val businessId: String = subscriptionKey()

        val response = api.getVenuesList(
            "no-cache",
            businessId
        )

        return if (response.raw().isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw retrofit2.HttpException(response)
        }
    }

}
