/*
 * Fetches one campaign from the repository and converts its DTO into a Campaign with parsed
 * sponsors. Any thrown error is logged and turned into a UiError, so the caller always gets an
 * Either back and never the exception.
 */
package campaign.usecase

import app.campaign.Campaign
import app.either.Either
import app.either.exhaustive
import app.http.ResponseParser
import app.logging.AppLogger
import app.mapper5.randomAlphanumeric
import app.navigation4.logMessage
import app.repositories.CampaignsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

/**
 * Use case for fetching a campaign.
 */
class GetCampaignUseCase(val repository: CampaignsRepository) {
    /**
     * Makes the use case callable as a function; it just delegates to getCampaign.
     */
    suspend operator fun invoke(campaignId: String, locale: String) = getCampaign(campaignId, locale)

    /**
     * Fetches the campaign and maps it to a [Campaign]. Failures are logged and returned as [Either.Left].
     */
    suspend fun getCampaign(campaignId: String, locale: String): Either<UiError, Campaign> {
        val result: Either<UiError, Campaign> = try {
            // The locale argument is passed to the repository as its campaignType parameter.
            val dto = repository.getCampaign(campaignId = campaignId, campaignType = locale)
            val sponsors = ResponseParser.mapSponsors(dto.sponsors)
            // A null id is replaced by randomAlphanumeric(6) and a null name by an empty string,
            // while the dates pass through unchanged.
            Either.Right(
                Campaign(
                    id = dto.id ?: randomAlphanumeric(6),
                    name = dto.name.orEmpty(),
                    startDateTime = dto.startDateTime,
                    endDateTime = dto.endDateTime,
                    sponsors = sponsors
                )
            )
        } catch (e: Throwable) {
            AppLogger.e(e)
            Either.Left(e.toUiError())
        }
        // The when runs only for its side effect: Right needs nothing, and Left also logs the
        // message derived from its UiError.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(
                message = messageOf(result.leftValue)
            )
        }.exhaustive
        // The same Either is returned whether or not it was logged.
        return result
    }
}
