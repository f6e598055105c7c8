package relatedcontent2

import app.either.Either
import app.either.exhaustive
import app.mapper.DtoMappers
import app.navigation4.logMessage
import app.repositories.RelatedContentRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException
import relatedcontent.RelatedContentInfo

/** Domain (UseCase): aplica regras e delega a acesso a dados ao Repository */
class RelatedContentUseCase(
    private val repository: RelatedContentRepository
) {
    suspend fun getRelatedContent(
        id: String
    ): Either<UiError, RelatedContentInfo> {
        // Any throwable other than cancellation, from the repository or the mapper, is reported and
        // turned into Left; cancellation is passed on to the caller.
        val result: Either<UiError, RelatedContentInfo> = try {
            Either.Right(
                with(DtoMappers) {
                    repository.getRelatedContent(id).toRelatedContentPage()
                }
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            AppLogger.ReporterInstance.report(e)
            val uiError = e.toUiError()
            Either.Left(uiError)
        }
        // Only failures are logged here; the result is returned unchanged either way.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
