/*
 * Converts remote DTOs, whose fields may all be null, into domain models for players, squads,
 * teams and top-10 rankings. Missing scalars become "", 0, false or -1, and missing nested objects
 * become placeholders built from those empties, so only a few outputs, such as a player's team or
 * a team's shieldUrl, teamMaster and mainTeam, can still be null. The mappers nest: mapSquad maps
 * each entry with mapPlayer, which uses mapPosition and the shared DtoMapper conversions, and
 * mapTeam uses mapVenue. mapTop10List passes each category's entries through mapTop10Item, which
 * reuses mapTeam and mapPlayer. In mapTeam, tags ["x"] with section "s" give ["x", "s"], but null
 * tags give an empty list even when a section is passed.
 */
package app.mapper3

import app.football.model.Image
import app.football.model.Thumbnails
import app.football.players.Player2
import app.football.players.PlayerName
import app.football.players.PersonType
import app.football.players.Position
import app.football.players.Squad
import app.football.players.Team
import app.match.TeamMatch
import app.mapping2.formatIsoDateTime
import app.mapper5.imageToModel
import app.mapping7.DtoMapper
import app.stadium.model.Venue
import app.top102.Top10Entry
import app.top102.Top10List
import app.top102.Top10Ranking
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.top10.Top10ItemDto
import com.weldaria.maker.repositories.remote.dto.top10.Top10ListDto
import player.Gender
import player.Nationality
import player.PreferredFoot
import role.Role

// ═══════════════════════════════════════
// Player mappers
// ═══════════════════════════════════════

fun VenueDto.mapVenue(): Venue = Venue(
    id = this.id ?: "",
    name = this.name ?: "",
    linkedVenueId = this.linkedVenueId ?: "",
)

/**
 * Every null field falls back to 0 or "", so a position whose number is missing cannot be told
 * apart from one whose number really is 0.
 */
fun PositionDto.mapPosition(): Position = Position(
    position = this.position ?: 0,
    id = this.id ?: "",
    name = this.name ?: "",
    singularName = this.singularName ?: "",
    shortName = this.shortName ?: "",
    type = this.type ?: "",
    fieldPosition = this.fieldPosition ?: "",
)

/**
 * The id prefers the nested name's id, then the top-level id: name id "a" with id "b" gives "a", a
 * null name with id "b" gives "b", and both missing give "". playerType is read from the position
 * type only: "player" gives PLAYER, "doctor" gives MEDICAL_STAFF, and anything else, including a
 * missing position, gives COACHING_STAFF. A missing shirt number becomes -1, missing stats become
 * a bare Any(), and team stays null when absent.
 */
fun PlayerDto.mapPlayer(): Player2 = Player2(
    id = this.playerName?.id ?: this.id ?: "",
    playerName = this.playerName?.let { playerNameDto ->
        PlayerName(
            playerNameDto.image?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
            playerNameDto.position?.mapPosition() ?: Position(0, "", "", "", "", "", ""),
            playerNameDto.preferredFoot?.let { DtoMapper.toPreferredFoot(it) } ?: PreferredFoot("", ""),
            playerNameDto.id ?: "",
            playerNameDto.name ?: "",
            playerNameDto.nickname ?: "",
            playerNameDto.playerMaster ?: "",
            playerNameDto.slug ?: "",
        )
    } ?: PlayerName(
        Image("", "", "", "", Thumbnails("", "")),
        Position(0, "", "", "", "", "", ""),
        PreferredFoot("", ""),
        "", "", "", "", "",
    ),
    shirtNumber = this.shirtNumber ?: -1,
    position = this.position?.mapPosition() ?: Position(0, "", "", "", "", "", ""),
    role = this.role?.let { DtoMapper.toRole(it) } ?: Role("", "", ""),
    imageMainUrl = this.imageMainUrl ?: "",
    image = this.image?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
    playerType = when (this.position?.type) {
        "player" -> PersonType.PLAYER
        "doctor" -> PersonType.MEDICAL_STAFF
        else -> PersonType.COACHING_STAFF
    },
    stats = this.stats ?: Any(),
    name = this.name ?: "",
    nickname = this.nickname ?: "",
    slug = this.slug ?: "",
    teamShieldUrl = this.teamShieldUrl ?: "",
    nationality = this.nationality?.let { DtoMapper.toNationality(it) } ?: Nationality("", "", ""),
    team = this.team?.let { toTeamMatch(it) },
    isClickable = this.isClickable ?: false,
)

/**
 * total is copied from the DTO, not counted from data, so a null total with three players yields
 * total 0 beside three entries.
 */
fun SquadDto.mapSquad(): Squad = Squad(
    total = this.total ?: 0,
    data = this.data?.map { it.mapPlayer() } ?: emptyList(),
)

// ═══════════════════════════════════════
// Team mappers
// ═══════════════════════════════════════

fun TeamDto.mapTeam(sectionName: String?): Team = Team(
    id = this.id ?: "",
    name = this.name ?: "",
    shortName = this.shortName ?: "",
    nickname = this.nickname ?: "",
    displayName = this.displayName ?: "",
    street = this.street ?: "",
    postalCode = this.postalCode ?: "",
    venue = this.venue?.mapVenue() ?: Venue("", "", ""),
    foundationDate = this.foundationDate?.formatIsoDateTime() ?: "",
    shield = this.shield ?: "",
    slug = this.slug ?: "",
    shieldUrl = this.shieldUrl,
    image = this.image?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
    teamMaster = this.teamMaster,
    mainTeam = this.mainTeam,
    gender = this.gender?.let { DtoMapper.toGender(it) } ?: Gender("", "", ""),
    headerImage = this.headerImage?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
    streakGame = this.streakGame ?: emptyList(),
    stats = this.stats?.map { it.toTeamStats() } ?: emptyList(),
    webPageUrl = this.webPageUrl ?: "",
    facebookUrl = this.facebookUrl ?: "",
    twitterUrl = this.twitterUrl ?: "",
    instagramUrl = this.instagramUrl ?: "",
    venueAreaId = this.venueAreaId ?: "",
    venueName = this.venueName ?: "",
    colorAccent = this.colorAccent ?: "",
    ownTeam = this.ownTeam ?: false,
    isClickable = this.isClickable ?: false,
    // The section name, when there is one, is added to the team's tags
    wscTags = this.wscTags?.plus(listOfNotNull(sectionName)) ?: emptyList(),
)

// ═══════════════════════════════════════
// Top10 mappers
// ═══════════════════════════════════════

fun Top10ItemDto.mapTop10Item(): Top10Entry = Top10Entry(
    id = this.id ?: "",
    club = this.team?.mapTeam(null) ?: Team(
        "", "", "", "", "", "", "",
        Venue("", "", ""),
        "", "", "", "",
        Image("", "", "", "", Thumbnails("", "")),
        "",
        null,
        Gender("", "", ""),
        Image("", "", "", "", Thumbnails("", "")),
        emptyList(),
        emptyList(),
        "", "", "", "", "", "", "",
        false,
        false,
        emptyList(),
    ),
    player = this.player?.mapPlayer() ?: Player2(
        "",
        PlayerName(
            Image("", "", "", "", Thumbnails("", "")),
            Position(1, "", "", "", "", "", ""),
            PreferredFoot("", ""),
            "", "", "", "", "",
        ),
        1,
        Position(1, "", "", "", "", "", ""),
        Role("", "", ""),
        "",
        Image("", "", "", "", Thumbnails("", "")),
        PersonType.PLAYER,
        "",
        "", "", "", "",
        Nationality("", "", ""),
        TeamMatch(
            "", "", "", "", "", "", "",
            Image("", "", "", "", Thumbnails("", "")),
            "", "",
            emptyList(),
            false,
            "", "", "", "", "",
            false,
        ),
        false,
    ),
    ranking = this.ranking?.let {
        // A missing value or ranking becomes 0, and a missing ranking object becomes (0, 0).
        // Above, the club is mapped with a null section name, so its tags are not extended. The
        // fallback player uses position number 1, shirt number 1 and PLAYER, unlike mapPlayer's
        // own defaults of 0, -1 and COACHING_STAFF.
        Top10Ranking(
            value = it.value ?: 0,
            ranking = it.ranking ?: 0,
        )
    } ?: Top10Ranking(0, 0),
)

/**
 * Each category is mapped on its own, keeping its order, and a null category becomes an empty list
 * without affecting the others.
 */
fun Top10ListDto.mapTop10List(): Top10List = Top10List(
    goals = this.goals?.map { it.mapTop10Item() } ?: emptyList(),
    cleanSheets = this.cleanSheets?.map { it.mapTop10Item() } ?: emptyList(),
    assists = this.assists?.map { it.mapTop10Item() } ?: emptyList(),
    passes = this.passes?.map { it.mapTop10Item() } ?: emptyList(),
    timePlayed = this.timePlayed?.map { it.mapTop10Item() } ?: emptyList(),
    shots = this.shots?.map { it.mapTop10Item() } ?: emptyList(),
    wins = this.wins?.map { it.mapTop10Item() } ?: emptyList(),
    losses = this.losses?.map { it.mapTop10Item() } ?: emptyList(),
    ballPossession = this.ballPossession?.map { it.mapTop10Item() } ?: emptyList(),
)
