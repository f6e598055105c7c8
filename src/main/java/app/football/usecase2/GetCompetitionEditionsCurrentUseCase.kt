package app.football.usecase2

import app.carousel.state.MetadataCollection
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping8.toTeamEdition
import app.navigation4.logMessage
import app.repositories.ClubsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.team.TeamEdition

/**
 * Resolve the current [TeamEdition] for a given source and target entity.
 *
 * ### Flow
 * 1. Extract the first [MetadataCollection] entry to obtain `source` and `targetEntityId`.
 * 2. Call [ClubsRepository.getEditionsCurrent] with these identifiers.
 * 3. Map the raw `TeamEditionDto` result into a domain [TeamEdition].
 *
 * @property clubsRepository Data source for editions/clubs data.
 */
class GetCompetitionEditionsCurrentUseCase(private val clubsRepository: ClubsRepository) {

    /**
     * Execute the use case.
     *
     * @param metadata List of metadata collections describing the competition/provider context.
     * @return [Either.Right] with a [TeamEdition] on success, or [Either.Left] with a
     *         [UiError] describing the failure and the error has been logged.
     */
    suspend operator fun invoke(metadata: List<MetadataCollection>): Either<UiError, TeamEdition> {

        val result = try {
            // Only the first metadata entry is used. With an empty list, both ids become empty
            // strings.
            val firstMetadata = metadata.firstOrNull()
            // Even with blank ids the repository is still called, and any failure becomes a Left.
            val edition = clubsRepository.getEditionsCurrent(
                source = firstMetadata?.source ?: "",
                editionsId = firstMetadata?.targetEntityId ?: ""
            ).toTeamEdition()
            Either.Right(edition)
        } catch (t: Throwable) {
            // The raw throwable is logged here, and the UI message is logged again below.
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
        // The result is returned unchanged. The Right branch does nothing, and only a Left is
        // logged.
        return result.also {
            when (it) {
                is Either.Right -> it.value
                is Either.Left -> logMessage(it.leftValue.messageOf())
            }.exhaustive
        }
    }
}
