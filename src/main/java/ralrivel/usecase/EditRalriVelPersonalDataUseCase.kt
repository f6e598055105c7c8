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
     * Every field is nullable; a missing one is sent empty. Nothing is validated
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
                // A stored edit gives Right(true); only a thrown error gives a Left.
                Either.Right(
                    withContext(Dispatchers.IO + NonCancellable) {
                        // The twelve values go on in order: they are the body's fields in the order of
                        // RalriVelPersonalDataDto (document number, e-mail, phone, street, street type, number,
                        // floor, stair, country, locality, zip, IBAN), whatever the parameters are called.
                        EditRalriVelPersonalDataCoroutine(gender.orEmpty(), firstName.orEmpty(), lastName.orEmpty(), identityType.orEmpty(), identityValue.orEmpty(), email.orEmpty(), mobile.orEmpty(), streetName.orEmpty(), streetNumber.orEmpty(), floor.orEmpty(), zipCode.orEmpty(), city.orEmpty(), repository, ralriVelId.orEmpty(), (session.auth?.idToken?.takeIf { it.isNotEmpty() } ?: session.auth?.authToken) ?: "").invoke() != null
                    },
                )
            } catch (error: Throwable) {
                // The original throwable is logged before it is reduced to a UiError.
                AppLogger.d(error)
                Either.Left(error.toUiError())
            }
        // Failures are logged; the result is returned unchanged.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
