package app.splash.ui

import app.config.SplashScreenConfig
import app.either.Either
import app.repositories.UiError

/**
 * UI state for the splash screen.
 *
 * @property result The outcome of the splash screen data fetch:
 *   - [Either.Right] with `null` initially.
 *   - The result of the fetch afterwards: [Either.Right] with a [SplashScreenConfig] on success,
 *     [Either.Left] with a [UiError] on failure.
 */
data class SplashState(
    val result: Either<UiError, SplashScreenConfig?> = Either.Right(null)
)
