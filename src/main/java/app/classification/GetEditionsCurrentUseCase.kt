/*
 * Asks the repository for the current edition using the preset's origin, team and competition,
 * maps the reply to a TeamEdition and wraps it in Either, converting any thrown error to a
 * UiError.
 */
package app.classification

import app.carousel.state.Preset
import app.either.Either
import app.either.EitherFactory
import app.mapping8.toTeamEdition
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.team.TeamEdition
import timber.log.Timber

class GetEditionsCurrentUseCase(
    private val api: FootballRepository,
) {
    suspend operator fun invoke(preset: Preset?): Either<UiError, TeamEdition> = try {
        // A null preset is accepted: every argument then becomes null and is passed as such to
        // getEditionsCurrent.
        val mode = preset?.origin
        Either.Right(api.getEditionsCurrent(mode, preset?.teamId, preset?.competition).toTeamEdition())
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
