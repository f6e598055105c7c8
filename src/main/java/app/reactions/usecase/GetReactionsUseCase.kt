/*
 * Loads reaction counts for one item of a section from ReactionsRepository and returns them as an
 * Either. A missing reactions block or a missing count becomes zero. A thrown exception is logged,
 * mapped through toUiError into the Left side, and its message is logged again before returning.
 */
package app.reactions.usecase

import app.navigation4.logMessage
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import reactions.Reactions
import app.repositories.ReactionsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetReactionsUseCase(private val repository: ReactionsRepository) {

    /**
     * Fetches reactions for a given section; missing counts default to zero.
     */
    suspend operator fun invoke(
        section: ReactionsRepository.ReactionSection,
        id: String
    ): Either<UiError, Reactions> {
        // Any exception from the repository call or the mapping becomes a Left value rather than
        // being thrown to the caller.
        val result: Either<UiError, Reactions> = runCatching {
            val response = repository.getReactions(section, id)
            val reactions = response.reactions
            if (reactions != null) {
                Reactions(
                    celebration = reactions.celebration ?: 0,
                    surprise = reactions.surprise ?: 0,
                    sad = reactions.sad ?: 0,
                    champions = reactions.champions ?: 0
                )
            } else {
                // A response with no reactions object gives all four counts as zero, the same as
                // one where every field is null.
                Reactions(0, 0, 0, 0)
            }
        }.onFailure {
            AppLogger.d(it)
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = { Either.Left(it.toUiError()) }
        )
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
