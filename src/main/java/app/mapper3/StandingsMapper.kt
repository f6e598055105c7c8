/*
 * Converts the standings DTO into the GarroZa model, replacing every missing nested object with a
 * placeholder built from empty strings, zeros, false flags and empty lists, so every field of the
 * result is filled. A missing standings, evolution or player list becomes an empty list. Untyped
 * stats payloads pass through as Any, with a bare Any() when absent. The team helpers turn
 * TeamStats into bottom-sheet selector items, taking the id, name and thumbnail from each entry's
 * competition and preferring the smallest thumbnail.
 */
package app.mapper3

import app.carousel.matches.Competition
import app.carousel.matches.Gameweek
import app.carousel.matches.GameWeekRound
import app.football.model.BottomSheetSelectorItem
import app.football.model.Image
import app.football.model.Thumbnails
import app.mapper5.imageToModel
import app.mapping5.toCompetition
import app.mapping5.toGameweek
import app.mapping8.toGroupModel
import app.match.TeamMatch
import app.stats.EvolutionStandings
import app.stats.PlayerStats
import app.stats.Standings
import app.stats.GarroZa
import app.stats.TeamStats
import app.team.Group
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.garroza.TeamStatsDto
import torlatro.LineupPlayer
import player.Gender
import player.PreferredFoot
import standing.Caption
import standing.Qualify

/**
 * Builds one selector item per TeamStats through toTeam, and an empty input gives an empty list.
 * Each item describes the entry's competition, so two entries that share a competition give items
 * with the same id.
 */
fun List<TeamStats>.toTeamList() : ArrayList<BottomSheetSelectorItem> {
    val teams = ArrayList<BottomSheetSelectorItem>()
    // Order is kept, so the items appear in the order the stats arrived.
    this.forEach { team ->
        teams.add(team.toTeam())
    }
    // A new ArrayList is returned on each call, so adding to it leaves the input list untouched.
    return teams
}

// Prefers the smallest thumbnail, falling back to the largest one
fun TeamStats.toTeam() = BottomSheetSelectorItem(
    id = competition.id,
    image = competition.image?.thumbnail?.xsmall ?: competition.image?.thumbnail?.xlarge,
    text = competition.name
)

/**
 * Each standing row maps field by field. Counts default to 0 and points to 0.0f. A missing group
 * becomes an unnamed Group with null position, and a missing qualify, qualifyMethod or caption
 * becomes an all-empty value. An evolution entry without a gameweek gets week 0 and an empty
 * round. Missing team stats get the same placeholder Competition that toTeamStats builds, with
 * enabledPeltaRel true. A player stat without a usable player gets a non-clickable placeholder,
 * whose image comes from the DTO player's image when present and otherwise from the sample image.
 */
fun GarroZaDto.toStandings() = GarroZa(
    standings = standings?.map { standingDto ->
        Standings(
            id = standingDto.id ?: "",
            group = standingDto.group?.toGroupModel() ?: Group(
                id = "",
                name = "",
                letter = "",
                position = null
            ),
            team = standingDto.team?.let { toTeamMatch(it) } ?: TeamMatch(
                id = "",
                teamMaster = "",
                slug = "",
                shortName = "",
                nickname = "",
                displayName = "",
                shield = "",
                image = Image("","","","", Thumbnails("","")),
                shieldUrl = "",
                name = "",
                streakGame = emptyList(),
                ownTeam = false,
                webPageUrl = "",
                facebookUrl = "",
                twitterUrl = "",
                instagramUrl = "",
                colorAccent = "",
                isClickable = false,
            ),
            played = standingDto.played ?: 0,
            points = standingDto.points ?: 0.0f,
            won = standingDto.won ?: 0,
            drawn = standingDto.drawn ?: 0,
            lost = standingDto.lost ?: 0,
            goalsFor = standingDto.goalsFor ?: 0,
            goalsAgainst = standingDto.goalsAgainst ?: 0,
            goalDifference = standingDto.goalDifference ?: 0,
            position = standingDto.position ?: 0,
            previousPosition = standingDto.previousPosition ?: 0,
            qualify = standingDto.qualify?.toQualify() ?: Qualify("","","",""),
            qualifyMethod = standingDto.qualifyMethod?.toQualify() ?: Qualify("","","",""),
            caption = standingDto.caption?.toCaption() ?: Caption("","","")
        )
    } ?: emptyList(),
    evolutionStandings = evolutionStandings?.map { evolutionStandingsDto ->
        EvolutionStandings(
            gameweek = evolutionStandingsDto.gameweek?.toGameweek() ?: Gameweek(
                name = "",
                shortName = "",
                id = "",
                week = 0,
                round = GameWeekRound(
                    id = "",
                    name = "",
                    type = "",
                    groups = emptyList()
                )
            ),
            position = evolutionStandingsDto.position ?: 0,
            points = evolutionStandingsDto.points ?: 0.0f
        )
    } ?: emptyList(),
    teamStats = teamStats?.toTeamStats() ?: TeamStats(
        id = "",
        competition = Competition(
            id = "",
            slug = "",
            name = "",
            image = Image("","","","", Thumbnails("","")),
            gender = Gender("","",""),
            competitionMaster = "",
            main = false,
            enabledPeltaRel = true,
            category = "",
            seoTitle = "",
            seoDescription = "",
            hasSponsors = false,
            sponsors = emptyList(),
            sponsorsColorFormat = "",
            layout = "",
            enabledLayout = false,
            source = "",
            wscTags = emptyList()
        ),
        stats = Any()
    ),
    playerStats = playerStats?.map { playerStat ->
        PlayerStats(
            player = playerStat.player?.toLineupPlayer() ?: LineupPlayer(
                id = "",
                playerMaster = "",
                name = "",
                nickname = "",
                preferredFoot = PreferredFoot("",""),
                imageMainUrl = "",
                slug = "",
                image = playerStat.player?.image?.imageToModel() ?: Image.ImageSample.sample(),
                isClickable = false
            ),
            stats = playerStat.stats ?: Any()
        )
    } ?: emptyList(),
    competitionStats = competitionStats ?: Any()
)

/**
 * Missing id gives "", and missing stats give a bare Any(). The placeholder Competition has empty
 * strings and lists and false flags, except enabledPeltaRel, which defaults to true.
 */
fun TeamStatsDto.toTeamStats() = TeamStats(
    id = id ?: "",
    competition = competition?.toCompetition() ?: Competition(
        id = "",
        slug = "",
        name = "",
        image = Image("","","","", Thumbnails("","")),
        gender = Gender("","",""),
        competitionMaster = "",
        main = false,
        enabledPeltaRel = true,
        category = "",
        seoTitle = "",
        seoDescription = "",
        hasSponsors = false,
        sponsors = emptyList(),
        sponsorsColorFormat = "",
        layout = "",
        enabledLayout = false,
        source = "",
        wscTags = emptyList()
    ),
    stats = stats ?: Any()
)
