/*
 * Bundles a prospect update (name, email, interest ids and favourite ids) with the repository
 * owned by PutProspectUseCase. Each invoke runs PutProspectConsentsLambda once on Dispatchers.IO
 * and reduces the outcome to Either<UiError, Unit>.
 */
package app.auth.druid

import app.either.Either
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.PutProspectConsentsLambda
import app.repositories.toUiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The values are fixed at construction, so every invoke repeats the same put with the same
 * arguments.
 */
class PutProspectLambda (
    val useCase: PutProspectUseCase,
    val name: String,
    val email: String,
    val interestIds: List<String>,
    val favouriteIds: List<String>,
) {
    suspend operator fun invoke(): Either<UiError, Unit> {
        val result: Either<UiError, Unit> =
            try {
                // The call runs on Dispatchers.IO.
                withContext(Dispatchers.IO) {
                    // A new PutProspectConsentsLambda is built and invoked at once, with its
                    // arguments in the order interestIds, favouriteIds, repository, name, email.
                    PutProspectConsentsLambda(interestIds, favouriteIds, useCase.repository, name, email)()
                }
                Either.Right(Unit)
            } catch (e: Throwable) {
                AppLogger.d(e)
                Either.Left(e.toUiError())
            }
        // Failures are reported through their user-facing message
        consume(
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }
        )
        return result
    }
}
