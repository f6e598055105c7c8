/*
 * Sends the current user's reaction to one content item. Guests post with their resolved user id
 * and no access token. Other user types post with whatever userId the caller's UserReactionPost
 * already holds, plus a session token. Failures are caught, logged and returned as a UiError on
 * the Left side, and success carries Unit.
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
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionPostDto
import reactions.UserReactionPost
import timber.log.Timber

/**
 * Posts user reaction for a given entity
 */
class PostUserReactionUseCase(
    private val repository: ReactionsRepository,
    private val userIdSource: GetUserIdUseCase,
    private val userTypeUseCase: GetUserTypeUseCase,
    private val session: AppSession,
) {

    suspend operator fun invoke(
        section: ReactionsRepository.ReactionSection,
        contentId: String,
        userReaction: UserReactionPost
    ): Either<UiError, Unit> {
        val result: Either<UiError, Unit> = try {
            val userId = userIdSource()
            val userType = userTypeUseCase()
            if (userType == "guest_maker_id_type" || userType == "guest_uuid_type") {
                // Writes the resolved id into the caller's UserReactionPost, so the passed object
                // is changed as a side effect before the DTO copies it.
                userReaction.userId = userId
                repository.postReaction(
                    section = section,
                    slug = contentId,
                    userReaction = UserReactionPostDto(
                        userId = userReaction.userId,
                        type = userReaction.type
                    ),
                    accessToken = null
                )
            } else {
                // The token is chosen as on the read path: a non-empty id token, else the auth
                // token. Here a null result is passed on as null instead of an empty string.
                val authToken = session.auth?.idToken?.takeIf { it.isNotEmpty() }
                    ?: session.auth?.authToken
                repository.postReaction(
                    section = section,
                    slug = contentId,
                    userReaction = UserReactionPostDto(
                        userId = userReaction.userId,
                        type = userReaction.type
                    ),
                    accessToken = authToken
                )
            }
            // Right(Unit) is reached only if postReaction returns without throwing; nothing from
            // its result is checked.
            Either.Right(Unit)
        } catch (t: Throwable) {
            Timber.d(t)
            Either.Left(t.toUiError())
        }
        // Errors are logged, successful values pass through unchanged
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        // The logged Left is returned unchanged, so the caller can still act on the error.
        return result
    }
}
