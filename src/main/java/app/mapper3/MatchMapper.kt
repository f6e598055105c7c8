/*
 * Converts match-related response DTOs into the app's model objects, replacing nearly every
 * missing field with an empty placeholder so the models hold no nulls. toMatch hands nested parts
 * to extension mappers, to toBroadcaster and to the file-level toTeamMatch, and derives the match
 * date through formatDate. toBroadcastersMatches reuses toBroadcaster for a separate broadcaster
 * listing response. No state is kept between calls.
 */
package app.mapper3

import app.football.model.Image
import app.football.model.Thumbnails
import app.match.Match
import app.match.RefereeAssignment
import app.match.RefereeItem
import app.match.TeamMatch
import app.carousel.matches.Competition
import app.carousel.matches.Edition
import app.carousel.matches.GameWeekRound
import app.carousel.matches.Gameweek
import app.carousel.matches.Period2
import app.carousel.matches.Season
import app.carousel.matches.Ticketing
import app.mapping5.toCompetition
import app.mapping5.toEdition
import app.mapping5.toGameweek
import app.mapping5.toPeriod
import app.mapping5.toSeason
import app.mapping5.toTicketing
import app.mapping7.DtoMapper
import app.mapping8.toGroupModel
import app.mapper5.imageToModel
import app.stadium.model.Venue
import app.team.Group
import broadcasters.Broadcaster
import broadcasters.BroadcastersMatch
import player.Gender
import role.Role
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersDto
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersMatchResponseDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object MatchMapper {
/**
 * wscCode is appended only when the DTO already has a wscTags list: tags ["a"] with code "x" give
 * ["a","x"], while missing tags give an empty list even when a code is passed.
 */
fun toMatch(dto: MatchDto, wscCode: String?): Match {
    // Missing strings become empty, numbers 0 and most flags false, and a missing home, away or
    // winner team becomes the same empty TeamMatch. homeScorers and awayScorers stay null when
    // absent. The date field comes from time when time is present, not from the DTO's date.
    return Match(
        id = dto.id ?: "",
        slug = dto.slug ?: "",
        season = dto.season?.toSeason() ?: Season("", ""),
        competition = dto.competition?.toCompetition() ?: Competition(
            "", "", "", Image("", "", "", "", Thumbnails("", "")), Gender("", "", ""), "", false,
            true, "", "", "", false, emptyList(), "", "", false, "", emptyList()
        ),
        edition = dto.edition?.toEdition() ?: Edition("", ""),
        gameweek = dto.gameweek?.toGameweek()
            ?: Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList())),
        group = dto.group?.toGroupModel() ?: Group("", "", "", null),
        venue = dto.venue?.mapVenue() ?: Venue("", "", ""),
        homeTeam = dto.homeTeam?.let { toTeamMatch(it) } ?: TeamMatch(
            "", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", "", emptyList(), false,
            "", "", "", "", "", false
        ),
        awayTeam = dto.awayTeam?.let { toTeamMatch(it) } ?: TeamMatch(
            "", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", "", emptyList(), false,
            "", "", "", "", "", false
        ),
        winnerTeam = dto.winnerTeam?.let { toTeamMatch(it) } ?: TeamMatch(
            "", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", "", emptyList(), false,
            "", "", "", "", "", false
        ),
        homeScore = dto.homeScore ?: 0,
        awayScore = dto.awayScore ?: 0,
        homeFormation = dto.homeFormation ?: "",
        awayFormation = dto.awayFormation ?: "",
        period = dto.period?.let { it.toPeriod() } ?: Period2("", "", "", ""),
        enabledLayout = dto.enabledLayout ?: false,
        date = formatDate(dto.time, dto.date),
        time = dto.time ?: "",
        referees = dto.referees?.map {
            // A referee entry is kept even when both its referee and its role are missing, and it
            // then holds empty placeholders; the role is mapped by DtoMapper.toRole.
            RefereeAssignment(
                referee = it.referee?.let { item ->
                    RefereeItem(
                        id = item.id ?: "",
                        name = item.name ?: "",
                        nickname = item.nickname ?: ""
                    )
                } ?: RefereeItem("", "", ""),
                role = it.role?.let { role -> DtoMapper.toRole(role) } ?: Role("", "", "")
            )
        } ?: emptyList(),
        broadcasters = dto.broadcasters?.map { toBroadcaster(it) } ?: emptyList(),
        name = dto.name ?: "",
        shortName = dto.shortName ?: "",
        attendance = dto.attendance ?: "",
        homeScorers = dto.homeScorers?.map { it.toEvent() },
        awayScorers = dto.awayScorers?.map { it.toEvent() },
        ticketing = dto.ticketing?.toTicketing() ?: Ticketing("", emptyList()),
        venueAreaId = dto.venueAreaId ?: "",
        venueName = dto.venueName ?: "",
        wscTags = dto.wscTags?.let { if (wscCode != null) it.plus(wscCode) else it } ?: emptyList()
    )
}

/**
 * Id and name fall back to empty strings, but each of the three logo variants stays null rather
 * than taking a placeholder image.
 */
fun toBroadcaster(dto: BroadcastersDto): Broadcaster {
    return Broadcaster(
        id = dto.id ?: "",
        name = dto.name ?: "",
        logo = dto.logo?.let { image ->
            image.imageToModel()
        },
        logoWhite = dto.logoWhite?.let { image ->
            image.imageToModel()
        },
        logoBlack = dto.logoBlack?.let { image ->
            image.imageToModel()
        },
    )
}

/**
 * A missing data list gives an empty result.
 */
fun toBroadcastersMatches(dto: BroadcastersMatchResponseDto): List<BroadcastersMatch> {
    // A missing broadcasters list stays null here, while toMatch substitutes an empty list.
    return dto.data?.map {
        BroadcastersMatch(
            gameId = it.gameId ?: "",
            broadcasters = it.broadcasters?.map { broadcasterDto ->
                toBroadcaster(broadcasterDto)
            }
        )
    } ?: emptyList()
}

/**
 * Turns a UTC timestamp into a local yyyy-MM-dd date; without a timestamp the given date is used.
 */
fun formatDate(time: String?, date: String?): String {
    // Any exception or error during parsing or formatting returns an empty string, so a malformed
    // time yields "" and does not fall back to date.
    return try {
        if (time != null) {
            // New formatters are built on each call, so these mutable SimpleDateFormat objects are
            // never shared between callers.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Only the input is pinned to UTC and the output keeps the default zone, so 23:30 UTC
            // becomes the next day in a zone two hours ahead. parse(String) ignores text after the
            // seconds, so a trailing suffix does not change the zone.
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val appDate = inputFormat.parse(time)
            outputFormat.format(appDate)
        } else {
            // date is passed through as given, with no check of its format.
            date ?: ""
        }
    } catch (e: Throwable) {
        ""
    }
}
}

/**
 * Top-level helper outside MatchMapper that toMatch uses for the home, away and winner teams.
 * Missing strings become empty and flags false, and a missing image becomes the empty placeholder.
 * streakGame is copied into a new list.
 */
internal fun toTeamMatch(dto: TeamMatchDto): TeamMatch {
    return TeamMatch(
        id = dto.id ?: "",
        teamMaster = dto.teamMaster ?: "",
        name = dto.name ?: "",
        shortName = dto.shortName ?: "",
        nickname = dto.nickname ?: "",
        displayName = dto.displayName ?: "",
        slug = dto.slug ?: "",
        image = dto.image?.let { it.imageToModel() } ?: Image("", "", "", "", Thumbnails("", "")),
        shield = dto.shield ?: "",
        shieldUrl = dto.shieldUrl ?: "",
        streakGame = dto.streakGame?.map { it } ?: emptyList(),
        ownTeam = dto.ownTeam ?: false,
        webPageUrl = dto.webPageUrl ?: "",
        facebookUrl = dto.facebookUrl ?: "",
        twitterUrl = dto.twitterUrl ?: "",
        instagramUrl = dto.instagramUrl ?: "",
        colorAccent = dto.colorAccent ?: "",
        isClickable = dto.isClickable ?: false
    )
}
