/*
 * Loads consents from the consents repository and maps them to ConsentsInfo. One overload narrows
 * the consents list to those meant for a user type chosen by filterMode and logs failures through
 * logMessage. The other returns the full ConsentsInfo for a user id or, without one, for a
 * language. Both turn any thrown error into a UiError on Left.
 */
package app.auth.druid

import app.either.Either
import app.football.model.Language
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.mapper2.toConsentsInfo
import app.model.UserType
import app.navigation4.logMessage
import app.repositories.ConsentsRepository
import app.repositories.UiError
import app.repositories.messageOf
import consents.Consent
import consents.ConsentsInfo
import app.repositories.toUiError

/**
 * Retrieves remote consents and filters them by user type.
 */
class GetWelneLioUseCase(private val consentsService: ConsentsRepository) {
    /**
     * filterMode true keeps prospect consents, while false or null keep guest consents.
     */
    suspend operator fun invoke(uuid: String, filterMode: Boolean?): Either<UiError, List<Consent>> =
        try {
            // The uuid goes straight to getConsents, and any exception from the call or from the
            // mapping lands in the catch below.
            val consents = consentsService.getConsents(uuid).toConsentsInfo()
            Either.Right(
                filterConsents(
                    consentsList = consents,
                    filterMode = filterMode
                )
            )
        } catch (err: Throwable) {
            AppLogger.d(err)
            Either.Left(err.toUiError())
        }.also { result ->
            // Logs the error message on failure
            consume(
                result.fold(
                    ifRight = { it },
                    ifLeft = {
                        logMessage(messageOf(it))
                        Unit
                    }
                )
            )
        }

    /**
     * The consents of the signed-in user of token id (every consent with its flag), or the
     * catalogue in the language when there is no token.
     */
    suspend operator fun invoke(id: String, language: Language): Either<UiError, ConsentsInfo> =
        try {
            // Unlike the filtering overload, failures here are not forwarded to logMessage; they
            // only reach the logger and the Left.
            val dto = if (id.isNotEmpty()) consentsService.getFanMeConsents(id) else consentsService.getConsents(language.code)
            Either.Right(dto.toConsentsInfo())
        } catch (err: Throwable) {
            AppLogger.d(err)
            Either.Left(err.toUiError())
        }

    private companion object {
        /**
         * Builds a fresh list from consentsList.consents in their original order, and a consent
         * with a null or empty userType list matches every mode. Example: with filterMode true,
         * consents typed [PROSPECTS code], [] and [GUEST code] yield the first two.
         */
        fun filterConsents(
            consentsList: ConsentsInfo,
            filterMode: Boolean?
        ): ArrayList<Consent> {
            val consents = ArrayList<Consent>()
            val newConsents = ArrayList<Consent>()

            // Each consent is tested once and added at most once, so duplicates in the input stay
            // duplicated in the output.
            consentsList.consents.forEach { consent ->
                val consentTypes = consent.userType
                when {
                    filterMode == true -> {
                        if (consentTypes.isNullOrEmpty() || consentTypes.contains(UserType.PROSPECTS.code)) {
                            consents.add(consent)
                        }
                    }
                    filterMode == false -> {
                        if (consentTypes.isNullOrEmpty() || consentTypes.contains(UserType.GUEST.code)) {
                            consents.add(consent)
                        }
                    }
                    // A null filterMode is treated exactly like false.
                    filterMode == null -> {
                        if (consentTypes.isNullOrEmpty() || consentTypes.contains(UserType.GUEST.code)) {
                            consents.add(consent)
                        }
                    }
                }
            }

            consentsList.noConsents.forEach { consent ->
                val consentTypes = consent.userType
                when {
                    filterMode == true -> {
                        if (consentTypes.isNullOrEmpty() || consentTypes.contains(1)) {
                            newConsents.add(consent)
                        }
                    }
                    filterMode == false -> {
                        if (consentTypes.isNullOrEmpty() || consentTypes.contains(3)) {
                            newConsents.add(consent)
                        }
                    }
                    filterMode == null -> {
                        if (consentTypes.isNullOrEmpty() || consentTypes.contains(3)) {
                            newConsents.add(consent)
                        }
                    }
                }
            }

            return consents
        }
    }
}
