/*
 * Fetches metadata for an entity, an id and a config type, then maps the response into a list
 * whose entries may be null, returned in Right. Any Throwable is logged and turned into a UiError
 * in Left, and the apply block then logs that Left's message without changing the result.
 */
package app.domain.usecases

import app.either.Either
import app.either.exhaustive
import app.carousel.state.MetadataCollection
import app.mapper.toMetadataList
import app.navigation4.logMessage
import app.repositories.MetadatasRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger

class GetMetadatasUseCase(private val repository: MetadatasRepository) {
    suspend operator fun invoke(mainEntity: String, id: String, typeConfig: String): Either<UiError, List<MetadataCollection?>> {
        return try {
            val metadatas: List<MetadataCollection?> = repository.getMetadatas(mainEntity, id, typeConfig).toMetadataList()

            Either.Right(metadatas)
        } catch (error: Throwable) {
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
