package app.hero.usecase

import app.either.Either
import app.either.exhaustive
import app.hero.mapper.toHeroItems
import app.hero2.HeroItem
import app.navigation4.logMessage
import app.repositories.HeroRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

class GetHeroConfigUseCase(private val heroRepository: HeroRepository) {

    suspend operator fun invoke(): Either<UiError, List<HeroItem>?> {
        // Failures from both the fetch and the mapping end up as Left; only cancellation escapes this
        // call.
        val result: Either<UiError, List<HeroItem>?> = try {
            val heroConfigDto = heroRepository.getHeroConfig()
            Either.Right(heroConfigDto.toHeroItems())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.d(e)
            Either.Left(e.toUiError())
        }
        // Evaluated only so exhaustive forces both cases; Left is logged and the result is
        // returned unchanged.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }

    /** The call form the hero's view model uses. */
    suspend fun fetchHeroConfig(): Either<UiError, List<HeroItem>?> = invoke()
}
