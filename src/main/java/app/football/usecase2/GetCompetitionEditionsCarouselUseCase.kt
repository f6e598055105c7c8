package app.football.usecase2

import app.carousel.state.Preset
import app.config2.AccessMode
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
 * Resolve the current [TeamEdition] from the remote carousel API using an active [Preset].
 *
 * ### Flow
 * 1. Determine the **access mode** (MASTER or CLIENT) from [Preset.origin].
 * 2. Call [ClubsRepository.getEditionsCurrent] with the resolved mode and the
 *    competition id from [Preset.competition] (may be null, falls back to empty string).
 * 3. Map the raw `TeamEditionDto` result into a domain [TeamEdition].
 *
 * @property repository Data source for carousel-backed competition editions.
 */
class GetCompetitionEditionsCarouselUseCase(private val repository: ClubsRepository) {

    /**
     * Execute the use case.
     *
     * @param preset The carousel preset providing origin and competition context.
     * @return [Either.Right] with a [TeamEdition] on success, or [Either.Left] with a
     *         [UiError] describing the failure and the error has been logged.
     */
    suspend operator fun invoke(preset: Preset): Either<UiError, TeamEdition> {
        // Any Throwable from the mode lookup, the request or the mapping becomes a Left.
        val result = try {
            // Only MASTER is passed through. Every other origin value is sent as CLIENT.
            val accessMode = when (preset.origin) {
                AccessMode.MASTER -> AccessMode.MASTER.type
                else -> AccessMode.CLIENT.type
            }
            // A null competition is sent as an empty string, so the request is still made.
            val edition = repository.getEditionsCurrent(accessMode, preset.competition ?: "").toTeamEdition()
            Either.Right(edition)
        } catch (t: Throwable) {
            // The raw throwable is logged here, and the UI message is logged again below.
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
        // The result is returned unchanged. This block only logs the UI message for a Left.
        return result.also {
            // The when is used as a value for exhaustive, so every Either case must be listed.
            when (it) {
                is Either.Right -> it.value
                is Either.Left -> logMessage(it.leftValue.messageOf())
            }.exhaustive
        }
    }
}
