/*
 * Saves a profile's interests through the repository and reports the outcome as an Either. A
 * successful response becomes Right. Any thrown error is logged, mapped to a UiError and returned
 * as Left.
 */
package app.interests

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.model.Interest
import app.navigation4.logMessage
import app.profile.interests.toInterestsDto
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import errormapping.ErrorMapper

class PostInterestsUenoUseCase (
    private val interestsApi: ProfileRepository
) {

    suspend fun saveInterests(id: String, list: List<Interest>): Either<UiError, Any> {
        val result = try  {
            // The conversion sits inside the try, so a failure while building the DTO is caught
            // and returned as Left, the same as a failed remote call.
            val dtoInput = list.toInterestsDto()
            val responseRemote = interestsApi.saveInterests(id, dtoInput)

            Either.Right(responseRemote)
        } catch(error: Throwable) {
            AppLogger.d(error)
            // ErrorMapper turns any Throwable into the UiError that callers receive, while the raw
            // exception only goes to the debug log.
            val errorUiRemote = ErrorMapper.toUiError(error)
            Either.Left(errorUiRemote)
        }

        // On failure, log the error's message
        val resultData = when (result) {
            is Either.Right -> result.value
            is Either.Left -> {
                val message = messageOf(result.leftValue)
                logMessage(message)
            }
        }

        EitherFactory.wrapRight(resultData)
        return result
    }
}
