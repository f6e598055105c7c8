/*
 * Fetches the current user's reaction to one content item. Guests are looked up by a resolved user
 * id, and every other user type by a session access token. Any throwable from those steps is
 * caught, logged and turned into a UiError on the Left side. A missing reaction becomes an empty
 * string on the Right side.
 */
package app.reactions.usecase

import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.navigation4.logMessage
import app.repositories.ReactionsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import reactions.UserReaction
import timber.log.Timber

/**
 * Gets user reaction for a given entity
 */
class GetUserReactionUseCase(
    private val repository: ReactionsRepository,
    private val userIdSource: GetUserIdUseCase,
    private val userTypeUseCase: GetUserTypeUseCase,
    private val session: AppSession,
) {

    suspend operator fun invoke(
        section: ReactionsRepository.ReactionSection,
        contentId: String
    ): Either<UiError, UserReaction> {
        val result: Either<UiError, UserReaction> = try {
            val userId = userIdSource()
            val userType = userTypeUseCase()
            // Only the two guest type strings take the id-based lookup, so "fan_prospect_type" and
            // "fan_uuid_type" both go through the token branch.
            val reaction = if (userType == "guest_maker_id_type" || userType == "guest_uuid_type") {
                repository.getUserNewsReactions(
                    section = section,
                    slug = contentId,
                    userIdentityId = userId
                )
            } else {
                // A non-empty id token wins; a null or empty one falls back to the auth token, and
                // if that is null too, orEmpty sends an empty string.
                val authToken = session.auth?.idToken?.takeIf { it.isNotEmpty() }
                    ?: session.auth?.authToken
                repository.getLoggedUserNewsReactions(
                    section = section,
                    slug = contentId,
                    accessToken = authToken.orEmpty()
                )
            }
            Either.Right(
                UserReaction(reaction = reaction.reaction ?: "")
            )
        } catch (t: Throwable) {
            Timber.d(t)
            Either.Left(t.toUiError())
        }
        // Errors are logged, successful values pass through unchanged
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        // The same Either is returned after logging, so a caller still sees the UiError.
        return result
    }
}
