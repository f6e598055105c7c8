/*
 * Loads a competition's classification for a preset: it builds optional round and group filters,
 * fetches through the repository, maps the reply to ClassificationInfo and wraps it in Either,
 * turning any thrown error into a UiError after a debug log.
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

class GetClassificationCompetitionUseCase(
    private val api: FootballRepository,
) {
    suspend operator fun invoke(preset: Preset): Either<UiError, ClassificationInfo> = try {
        // A missing edition becomes an empty string rather than failing here.
        val edition = preset.edition.orEmpty()
        // Each filter is added only when its preset field is non-null, so a preset with neither
        // gives an empty list.
        val filters = buildList {
            preset.round?.let { add(FilterDto("round", value = it)) }
            preset.group?.let { add(FilterDto("group", value = it)) }
        }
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
