/*
 * Picks a token from the session, fetches interests from ProfileRepository with it, and converts
 * the response into Interest items using the context and the given interests list. Failures from
 * the fetch or the conversion are logged, turned into a Left UiError, and also passed to
 * logMessage before the result is returned. invoke only forwards to getInterests.
 */
package usecases2

import android.content.Context
import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.logging.AppLogger
import app.model.Interest
import app.navigation4.logMessage
import app.profile.interests.toInterestItems
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.toUiError

class GetInterestsUseCase(
    private val repository: ProfileRepository
) {
    suspend fun getInterests(
        context: Context,
        interests: List<Interest>,
        appSession: AppSession
    ): Either<UiError,List<Interest>> {
        // Prefer the id token; fall back to the auth token, then to an empty string
        val idToken = appSession.auth?.idToken.takeIf { !it.isNullOrEmpty()}
        val token = idToken ?: appSession.auth?.authToken ?: ""

        val result : Either<UiError,List<Interest>> = try {
            val dto = repository.getInterests(token)
            val interestsItems =
               dto.toInterestItems(context,interests)
            Either.Right(interestsItems)
        } catch (t: Throwable) {
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.message)
        }.exhaustive
        return result
    }

    suspend operator fun invoke(context: Context, interests: List<Interest>, appSession: AppSession) =
        getInterests(context, interests, appSession)
}

/** The same use case under the name the onboarding and interests screens' ViewModels ask for. */
typealias InterestsUseCase = GetInterestsUseCase
