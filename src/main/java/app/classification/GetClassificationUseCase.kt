/*
 * Loads the classification for an explicitly given edition, optionally narrowed to the preset's
 * team, and returns it as Either, with thrown errors turned into a UiError.
 */
package app.classification

import app.carousel.state.Preset
import app.either.Either
import app.either.EitherFactory
import app.mapper3.ClassificationMapper
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import standing.ClassificationInfo
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import timber.log.Timber

class GetClassificationUseCase(
    private val api: FootballRepository,
) {
    suspend operator fun invoke(preset: Preset, edition: String): Either<UiError, ClassificationInfo> = try {
        // Only a team filter is built: a null teamId gives an empty list, so the request covers
        // the whole edition, and the preset's round and group are not used here.
        val filters = buildList { preset.teamId?.let { add(FilterDto("team", value = it)) } }
        // The edition comes from the caller, not from preset.edition.
        Either.Right(ClassificationMapper.toClassificationInfo(api.getClassificationBySource(edition, filters.encodeQueryMap(), false)))
    } catch (t: Throwable) {
        Timber.d(t)
        Either.Left(t.toUiError())
    }
        .also { result ->
            // Errors are logged; the result itself is returned unchanged
            EitherFactory.consume(
                when (result) {
                    is Either.Right -> result.value
                    is Either.Left -> logMessage(messageOf(result.leftValue))
                }
            )
        }
}
