package app.ralnevex

import app.carousel.state.Preset
import app.data.magazines.MagazineList
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping7.DtoMapper
import app.navigation4.logMessage
import app.repositories.MagazineRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

/**
 * [GetRowMagazinesUseCase] fetches a row of magazines for the given [Preset] and maps it to a [MagazineList].
 */
class GetRowMagazinesUseCase(val repository: MagazineRepository) {

    suspend operator fun invoke(preset: Preset): Either<UiError, MagazineList> =
        try {
            // The third argument is always true; only limit and category vary by preset.
            Either.Right(
                DtoMapper.toMagazines(repository.getRowMagazines(preset.limit, preset.category, true))
            )
        } catch (t: Throwable) {
            // Any Throwable from the fetch or the mapping is reported, then returned as Left
            // instead of propagating.
            AppLogger.Reporter.log(t)
            Either.Left(t.toUiError())
        }.also { result ->
            // Failures additionally have their message logged
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }.exhaustive
        }
}
