/*
 * Holds a single Either recording the outcome of clearing credentials.
 */
package clearcredentials

import app.either.Either
import app.repositories.UiError

data class UiClearCredentialsState(
    val clearCredentials: Either<UiError, Unit?> = Either.Right(null),
)
