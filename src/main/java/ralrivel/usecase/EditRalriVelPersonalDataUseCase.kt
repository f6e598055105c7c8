package ralrivel.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.navigation4.logMessage
import app.repositories.EditRalriVelPersonalDataCoroutine
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlinx.coroutines.withContext
import app.logging.AppLogger

class EditRalriVelPersonalDataUseCase(private val session: AppSession, private val repository: ProfileRepository) {
    /**
     * Every field is nullable and passed through unchanged. Nothing is validated or defaulted
     * here.
     */
    suspend operator fun invoke(
        ralriVelId: String?,
        gender: String?,
        firstName: String?,
        lastName: String?,
        identityType: String?,
        identityValue: String?,
        email: String?,
        mobile: String?,
        streetName: String?,
        streetNumber: String?,
        floor: String?,
        zipCode: String?,
        city: String?,
    ): Either<UiError, Boolean> {
        val result: Either<UiError, Boolean> =
            try {
                // The coroutine's Boolean is wrapped as it is, so false is still a Right. Only a
                // thrown error gives a Left.
                Either.Right(
                    withContext(
                        Dispatchers.IO + NonCancellable,
                        EditRalriVelPersonalDataCoroutine(gender, firstName, lastName, identityType, identityValue, email, mobile, streetName, streetNumber, floor, zipCode, city, repository, (session.auth?.idToken?.takeIf { it.isNotEmpty() } ?: session.auth?.authToken) ?: "", ralriVelId, null),
                    ),
                )
            } catch (error: Throwable) {
                // The original throwable is logged before it is reduced to a UiError.
                AppLogger.d(error)
                Either.Left(error.toUiError())
            }
        // Failures are logged; the result is returned unchanged.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.value))
        }.exhaustive
        return result
    }
}
