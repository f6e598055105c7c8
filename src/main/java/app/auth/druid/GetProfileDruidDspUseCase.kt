/*
 * Retrieves the profile URLs for a token and packs them into DruidUrls. When anything throws, it
 * returns Either.Left with a UiError from ErrorMapperDspAlt, not ErrorMapperDsp. Failures are
 * logged both as the throwable and as the mapped message.
 */
package app.auth.druid

import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDspAlt
import app.logging.AppLogger
import app.model.DruidUrls
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf

class GetProfileDruidDspUseCase(
    private val api: ProfileRepository
) {
    suspend operator fun invoke(token: String?): Either<UiError, DruidUrls> {
        val result: Either<UiError, DruidUrls> = try {
            // A null token is sent on as an empty string instead of failing here.
            val dto = api.getProfileUrl(token.orEmpty())
            // Missing URLs in the DTO become empty strings, so a Right may hold blank edit, logout
            // or unsubscribe URLs.
            Either.Right(
                DruidUrls(
                    editUrl = dto.editUrl.orEmpty(),
                    logoutUrl = dto.logoutUrl.orEmpty(),
                    unsubscribeUrl = dto.unsubscribeUrl.orEmpty()
                )
            )
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
