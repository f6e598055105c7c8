/*
 * Fetches one rugby match from RugbyTeamsRepository and maps its DTO onto the RugbyMatch model.
 * The outcome is wrapped in an Either, so callers get either the match or a UiError rather than an
 * exception. The mappers turn absent strings into empty text, absent numbers into 0 and absent
 * flags into false. Nested objects such as season, edition, gameweek or period stay null when the
 * DTO lacks them. The venue name prefers the nested venue's own name and falls back to the
 * match-level venueName. Teams go through a private mapper.
 */
package app.rugby.teamsfilter

import app.either.Either
import app.either.exhaustive
import app.football.model.Image
import app.football.model.Thumbnails
import app.logging.AppLogger
import app.mapper3.MatchMapper
import app.mapper5.imageToModel
import app.navigation4.logMessage
import app.repositories.RugbyTeamsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.rugby.RugbyCompetition
import app.rugby.RugbyEdition
import app.rugby.RugbyGameweek
import app.rugby.RugbyMatch
import app.rugby.RugbyPeriod
import app.rugby.RugbyRefereeItem
import app.rugby.RugbyReferees
import app.rugby.RugbyRole
import app.rugby.RugbySeason
import app.rugby.RugbyTeamMatch
import app.stadium.model.Venue
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto

/**
 * One rugby match by id, read through the msrugby service.
 */
class GetRugbyMatchUseCase(
    private val repository: RugbyTeamsRepository
) {
    /**
     * Any Throwable from the fetch or from toRugbyMatch is logged and becomes Either.Left through
     * toUiError, so a mapping failure is reported the same way as a network failure.
     */
    suspend operator fun invoke(id: String): Either<UiError, RugbyMatch> {
        val result: Either<UiError, RugbyMatch> = try {
            Either.Right(repository.getMatch(id).toRugbyMatch())
        } catch (e: Throwable) {
            AppLogger.e(e)
            Either.Left(e.toUiError())
        }
        // This when runs only for its side effect: a Left also logs its message, and a Right does
        // nothing. Reading .exhaustive makes the when an expression, so both Either cases must
        // stay covered. The unchanged result is returned either way.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}

/**
 * Absent texts become "", absent scores 0; a match without a period has none.
 */
internal fun MatchDto.toRugbyMatch(): RugbyMatch = RugbyMatch(
    id = id.orEmpty(),
    slug = slug.orEmpty(),
    season = season?.let { RugbySeason(it.id.orEmpty(), it.name.orEmpty()) },
    competition = competition?.let { RugbyCompetition(image = it.image?.imageToModel(), gender = null, sponsors = emptyList()) },
    edition = edition?.let { RugbyEdition(it.id.orEmpty(), it.name.orEmpty()) },
    gameweek = gameweek?.let { RugbyGameweek(it.id.orEmpty(), it.name.orEmpty(), it.shortName.orEmpty(), it.week ?: 0) },
    group = null,
    venue = Venue(venue?.id.orEmpty(), venue?.name ?: venueName.orEmpty(), venue?.linkedVenueId.orEmpty()),
    homeTeam = homeTeam?.toRugbyTeam(),
    awayTeam = awayTeam?.toRugbyTeam(),
    winnerTeam = winnerTeam?.toRugbyTeam(),
    homeScore = homeScore ?: 0,
    awayScore = awayScore ?: 0,
    period = period?.let { RugbyPeriod(it.id.orEmpty(), it.name.orEmpty(), it.shortName.orEmpty(), it.type.orEmpty()) },
    date = date.orEmpty(),
    time = time.orEmpty(),
    referees = referees.orEmpty().map { r ->
        RugbyReferees(
            r.referee?.let { RugbyRefereeItem(it.id.orEmpty(), it.name.orEmpty(), it.nickname.orEmpty()) },
            r.role?.let { RugbyRole(it.id.orEmpty(), it.name.orEmpty(), it.type.orEmpty()) }
        )
    },
    broadcasters = broadcasters.orEmpty().map { MatchMapper.toBroadcaster(it) },
    name = name.orEmpty(),
    shortName = shortName.orEmpty(),
    attendance = attendance.orEmpty(),
    venueAreaId = venueAreaId.orEmpty(),
    venueName = venueName.orEmpty(),
    wscTags = wscTags.orEmpty(),
)

/**
 * Missing strings become "" and ownTeam and isClickable default to false. A missing image becomes
 * an Image built from empty strings rather than null, so the team's image is never null.
 */
private fun TeamMatchDto.toRugbyTeam(): RugbyTeamMatch = RugbyTeamMatch(
    id = id.orEmpty(),
    teamMaster = teamMaster.orEmpty(),
    name = name.orEmpty(),
    shortName = shortName.orEmpty(),
    nickname = nickname.orEmpty(),
    displayName = displayName.orEmpty(),
    slug = slug.orEmpty(),
    image = image?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
    shield = shield.orEmpty(),
    shieldUrl = shieldUrl.orEmpty(),
    streakGame = streakGame.orEmpty(),
    ownTeam = ownTeam ?: false,
    webPageUrl = webPageUrl.orEmpty(),
    facebookUrl = facebookUrl.orEmpty(),
    twitterUrl = twitterUrl.orEmpty(),
    instagramUrl = instagramUrl.orEmpty(),
    colorAccent = colorAccent.orEmpty(),
    isClickable = isClickable ?: false,
)
