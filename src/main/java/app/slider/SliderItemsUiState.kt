/*
 * Holds a loading flag and either a UiError or nullable item list, defaulting to Right(null).
 */
package app.slider

import app.either.Either
import app.repositories.UiError

data class SliderItemsUiState(
    val loading: Boolean = false,
    val items: Either<UiError, List<Any>?> = Either.Right(null)
)
