/*
 * Loads a user's consents from ConsentsRepository, converts the raw response with toConsentsInfo
 * and narrows it to the consents that apply to a fan or a guest. Any exception while loading,
 * converting or filtering is reported to AppLogger and mapped to a UiError in a Left, and its
 * message is passed to logMessage. Success yields Right with the filtered list. There is no
 * dispatcher switch, so the work runs in the caller's coroutine context.
 */
package app.dsp

import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDspAlt
import app.logging.AppLogger
import app.mapper2.toConsentsInfo
import app.model.UserType
import app.navigation4.logMessage
import app.repositories.ConsentsRepository
import app.repositories.UiError
import app.repositories.messageOf
import consents.Consent
import consents.ConsentsInfo

class GetConsentsDspUseCase(private val repository: ConsentsRepository) {
    /**
     * isFan picks the filter: true matches UserType.FAN.code, while false and null both match
     * UserType.GUEST.code, so an unknown user is treated as a guest.
     */
    suspend operator fun invoke(userId: String, isFan: Boolean?): Either<UiError, List<Consent>> {
        val result: Either<UiError, List<Consent>> = try {
            val consentsRaw = repository.getConsents(userId)
            val consents = consentsRaw.toConsentsInfo()
            val filterConsents = filterConsents(consents, isFan)
            Either.Right(filterConsents)
        } catch (t: Throwable) {
            AppLogger.ReporterInstance.d(t)
            Either.Left(ErrorMapperDspAlt.toUiError(t))
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }

    // Keeps consents without a user type or whose user types include the current one
    private fun filterConsents(consents: ConsentsInfo, isFan: Boolean?): ArrayList<Consent> {
        val consentsFilter = arrayListOf<Consent>()
        val noConsentsFilter = arrayListOf<Consent>()
        // Example: with isFan true, a consent whose userType is null or empty is kept, one whose
        // list holds the FAN code is kept, and one listing only the GUEST code is dropped.
        consents.consents.forEach { consent ->
            if (isFan == true) {
                if (consent.userType.isNullOrEmpty() || consent.userType?.contains(UserType.FAN.code) == true) {
                    consentsFilter.add(consent)
                }
            } else if (isFan == false) {
                if (consent.userType.isNullOrEmpty() || consent.userType?.contains(UserType.GUEST.code) == true) {
                    consentsFilter.add(consent)
                }
            } else {
                if (isFan == null) {
                    if (consent.userType.isNullOrEmpty() || consent.userType?.contains(UserType.GUEST.code) == true) {
                        consentsFilter.add(consent)
                    }
                }
            }
        }
        consents.noConsents.forEach { consent ->
            if (isFan == true) {
                if (consent.userType.isNullOrEmpty() || consent.userType?.contains(1) == true) {
                    noConsentsFilter.add(consent)
                }
            } else if (isFan == false) {
                if (consent.userType.isNullOrEmpty() || consent.userType?.contains(3) == true) {
                    noConsentsFilter.add(consent)
                }
            } else {
                if (isFan == null) {
                    if (consent.userType.isNullOrEmpty() || consent.userType?.contains(3) == true) {
                        noConsentsFilter.add(consent)
                    }
                }
            }
        }
        // The returned list holds only entries from consents.consents, in their original order.
        return consentsFilter
    }
}
