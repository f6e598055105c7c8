package app.domain.usecases

import app.either.Either
import app.either.exhaustive
import app.carousel.state.MetadataCollection
import app.mapper.toMetadataInfo
import app.navigation4.logMessage
import app.repositories.RelatedContentRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

class GetMetadataUseCase(private val repository: RelatedContentRepository) {

    /**
     * Right may hold null, so callers must tell Right(null) apart from a Left failure. Errors from
     * the request, the mapping or firstOrNull all become Left; cancellation is passed on.
     */
    suspend operator fun invoke(metadatasUrl: String): Either<UiError, MetadataCollection?> {
        val metadata: MetadataCollection?

        return try {
            metadata = repository.getMetadata(metadatasUrl).toMetadataInfo().data.firstOrNull()
            Either.Right(metadata)
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            AppLogger.e(error)
            Either.Left(error.toUiError())
        }.apply {
            when (this) {
                is Either.Right -> value
                is Either.Left -> logMessage(leftValue.messageOf())
            }.exhaustive
        }
    }

}
