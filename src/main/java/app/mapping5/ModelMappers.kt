/*
 * Converts nullable network DTOs for games, tickets, competitions, teams and QuaviLor results into
 * non-null domain models. A missing string becomes "", a missing number 0, a missing flag false
 * (enabledPeltaRel defaults to true instead), and a missing nested object becomes a placeholder
 * built from those values. toTicketsData, toGamesInfo and toGamesData map their lists through
 * toGameItem, which hands each nested DTO to its own mapper here (toSeason, toCompetition,
 * toTeamGames, toGameweek then toRound then toGroups, toPeriod, toTicketing) or to mappers
 * imported from other packages. The functions keep no shared state, so call order does not matter.
 * Small helpers cover time-unit conversion, companion-object checks on descriptors, lazy Java
 * annotations and class loading that yields null.
 */
package app.mapping5

import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import app.football.model.Image
import app.football.model.Thumbnails
import app.football.players.Position
import app.carousel.matches.Competition
import app.carousel.matches.Edition
import app.carousel.matches.GameWeekRound
import app.carousel.matches.GamesDataInfo
import app.carousel.matches.GamesInfo
import app.carousel.matches.GamesItem
import app.carousel.matches.GamesWithTickets
import app.carousel.matches.Gameweek
import app.carousel.matches.Period2
import app.carousel.matches.Season
import app.carousel.matches.TeamGames
import app.carousel.matches.TicketButton
import app.carousel.matches.Ticketing
import app.carousel.matches.TicketsData
import app.mapper5.imageToModel
import app.mapper3.MatchMapper
import app.mapper3.mapPosition
import app.mapper3.mapVenue
import app.mapping7.DtoMapper
import app.mapping8.toGroupModel
import app.zenralor.QuaviLor
import app.zenralor.QuaviLorPetition
import app.zenralor.QuaviLorPlayer
import player.Gender
import player.PreferredFoot
import app.stadium.model.Venue
import app.team.Group
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.quavilor.QuaviLorDto
import com.weldaria.maker.repositories.remote.dto.quavilor.QuaviLorPetitionDto
import com.weldaria.maker.repositories.remote.dto.quavilor.QuaviLorPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.players.games.ButtonDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesWithTicketsDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketingDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketsDataDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.GameWeekRoundDto
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Converts one hundredth of [sourceUnit] into [targetUnit]. */
internal fun convertHundredth(sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    // TimeUnit.convert truncates, so this is positive only when one sourceUnit holds at least one
    // whole targetUnit. For example, SECONDS to MILLISECONDS gives 1000, and the result is 0.01 *
    // 1000 = 10.0. With equal units it gives 1, and the result is 0.01.
    val sourceInTargets = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
    if (sourceInTargets > 0L) {
        return 0.01 * sourceInTargets
    }
    // Reached when sourceUnit is the smaller unit and the forward conversion truncated to 0, so
    // the reverse factor is used as a divisor. For example, MILLISECONDS to SECONDS divides 0.01
    // by 1000 to give 0.00001.
    return 0.01 / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
}

/**
 * java.util.concurrent.TimeUnit.convert truncates toward zero and saturates at Long.MAX_VALUE or
 * Long.MIN_VALUE on overflow. For example, 1500 milliseconds to SECONDS gives 1, and -1500 gives
 * -1.
 */
internal fun convertUnits(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

/**
 * True only for a companion object whose enclosing class's id appears in CompanionObjectMapping's
 * class ids. Any other descriptor, including a non-companion class, returns false.
 */
internal fun ClassDescriptor.isMappedClass(): Boolean {
    val mappedIds = CompanionObjectMapping.INSTANCE.classIds
    // Because of &&, getClassId is called only after isCompanionObject has returned true.
    return DescriptorUtils.isCompanionObject(this) && DescriptorUtilsKt.getClassId(this)?.outerClassId in mappedIds
}

/**
 * Wraps the owner's annotations with this resolver context. The third constructor argument is
 * always false here.
 */
internal fun LazyJavaResolverContext.annotationsOf(annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations = LazyJavaAnnotations(this, annotationsOwner, false)

/**
 * Maps each ticketed game entry. If data is null, the result holds an empty list, and entries keep
 * their order. A null ticketing becomes a Ticketing with an empty urlTarget and no buttons.
 */
internal fun TicketsDataDto.toTicketsData(): TicketsData {
    // total is copied from the DTO, not counted from data, so the two can disagree. For example, a
    // null total with three entries gives total 0 and a data list of size 3.
    val total = this.total ?: 0
    val gamesWithTicketsDataList: List<GamesWithTicketsDto>? = this.data
    val mappedGamesWithTicketsDataList = gamesWithTicketsDataList?.map {
        // When games is null, a placeholder item is used: empty strings, zero scores and empty
        // lists, with enabledPeltaRel set to true. Unlike toGameItem, the placeholder date
        // is "" and its ticketing is non-null.
        GamesWithTickets(
            game = it.games?.toGameItem() ?: GamesItem(
                season = Season("", ""),
                competition = Competition(
                    "", "", "", Image("", "", "", "", Thumbnails("", "")), Gender("", "", ""), "", false,
                    true, "", "", "", false, emptyList(), "", "", false, "", emptyList()
                ),
                edition = Edition("", ""),
                group = Group("", "", "", null),
                homeTeam = TeamGames(
                    "", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", emptyList(), false,
                    "", "", "", "", ""
                ),
                awayTeam = TeamGames(
                    "", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", emptyList(), false,
                    "", "", "", "", ""
                ),
                gameweek = Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList())),
                venue = Venue("", "", ""),
                period = Period2("", "", "", ""),
                id = "",
                name = "",
                shortName = "",
                slug = "",
                date = "",
                time = "",
                enabledLayout = false,
                homeScore = 0,
                awayScore = 0,
                ticketing = Ticketing("", emptyList()),
                venueAreaId = "",
                venueName = ""
            ),
            ticketing = it.ticketing?.toTicketing() ?: Ticketing("", emptyList())
        )
    } ?: emptyList()
    return TicketsData(
        total = total,
        data = mappedGamesWithTicketsDataList
    )
}

/**
 * A null buttons list gives an empty list. Each button's name and buttonUrl fall back to "" on
 * their own, so a button survives even when both are null.
 */
internal fun TicketingDto.toTicketing(): Ticketing {
    val buttons: List<ButtonDto>? = this.buttons
    val buttonModels = buttons?.map {
        TicketButton(
            name = it.name.orEmpty(),
            buttonUrl = it.buttonUrl.orEmpty()
        )
    } ?: emptyList()
    return Ticketing(
        urlTarget = this.urlTarget.orEmpty(),
        buttons = buttonModels
    )
}

/**
 * Entries keep their order, and a null data list gives an empty list. winnerPlayer is the one
 * value left null when the DTO lacks it, so callers must handle a QuaviLor without a winner.
 */
internal fun QuaviLorPetitionDto.toQuaviLorList(): QuaviLorPetition {
    val total = this.total ?: 0
    val data: List<QuaviLorDto>? = this.data
    val dataModels = data?.map {
        QuaviLor(
            gameId = it.gameId.orEmpty(),
            widgetId = it.widgetId.orEmpty(),
            winnerPlayer = it.winnerPlayer?.toQuaviLorPlayer()
        )
    } ?: emptyList()
    return QuaviLorPetition(
        total = total,
        data = dataModels
    )
}

/**
 * Each missing part gets its own fallback. The placeholder image here uses Thumbnails(null, null),
 * not the Thumbnails("", "") used by the other mappers in this file, and the placeholder Position
 * has -1 as its first argument.
 */
internal fun QuaviLorPlayerDto.toQuaviLorPlayer(): QuaviLorPlayer =
    QuaviLorPlayer(
        image = this.image?.imageToModel() ?: Image("", "", "", "", Thumbnails(null, null)),
        position = this.position?.mapPosition() ?: Position(-1, "", "", "", "", "", ""),
        preferredFoot = this.preferredFoot?.let { DtoMapper.toPreferredFoot(it) } ?: PreferredFoot("", ""),
        id = this.id.orEmpty(),
        playerMaster = this.playerMaster.orEmpty(),
        name = this.name.orEmpty(),
        nickname = this.nickname.orEmpty(),
        slug = this.slug.orEmpty()
    )

/**
 * The current, next and previous lists are mapped independently, each with the same rule. A null
 * list becomes empty, and every item goes through toGameItem in its original order. total is taken
 * as is and not derived from the list sizes.
 */
internal fun GamesInfoDto.toGamesInfo(): GamesInfo {
    val total = this.total ?: 0
    val current: List<GamesItemDto>? = this.current
    val currentGamesInfoList = current?.map {
        it.toGameItem()
    } ?: emptyList()
    val next: List<GamesItemDto>? = this.next
    val nextGamesInfoList = next?.map {
        it.toGameItem()
    } ?: emptyList()
    val previous: List<GamesItemDto>? = this.previous
    val previousGamesInfoList = previous?.map {
        it.toGameItem()
    } ?: emptyList()
    return GamesInfo(
        total = total,
        previous = previousGamesInfoList,
        next = nextGamesInfoList,
        current = currentGamesInfoList
    )
}

/**
 * A null data list gives an empty list. total defaults to 0 and is not checked against the number
 * of items.
 */
internal fun GamesDataInfoDto.toGamesData(): GamesDataInfo {
    val total = this.total ?: 0
    val data: List<GamesItemDto>? = this.data
    val previousGamesInfoList = data?.map {
        it.toGameItem()
    } ?: emptyList()
    return GamesDataInfo(
        total = total,
        data = previousGamesInfoList
    )
}

/**
 * Builds every nested model first, using its own mapper or a placeholder when the DTO part is
 * null, and then assembles the GamesItem. Only ticketing may end up null in the result.
 */
internal fun GamesItemDto.toGameItem(): GamesItem {
    val season = this.season?.toSeason() ?: Season("", "")
    val competition: CompetitionDto? = this.competition
    // The fallback sets enabledPeltaRel to true, matching the default that
    // toCompetition applies when the flag is null.
    val competitionModel = competition?.toCompetition() ?: Competition(
        "", "", "", Image("", "", "", "", Thumbnails("", "")), Gender("", "", ""), "", false,
        true, "", "", "", false, emptyList(), "", "", false, "", emptyList()
    )
    val edition = this.edition?.toEdition() ?: Edition("", "")
    val group = this.group?.toGroupModel() ?: Group("", "", "", null)
    val homeTeam = this.homeTeam?.toTeamGames() ?: TeamGames(
        "", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", emptyList(), false,
        "", "", "", "", ""
    )
    val awayTeam = this.awayTeam?.toTeamGames() ?: TeamGames(
        "", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", emptyList(), false,
        "", "", "", "", ""
    )
    val gameweek = this.gameweek?.toGameweek() ?: Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList()))
    val venue = this.venue?.mapVenue() ?: Venue("", "", "")
    val period = this.period?.toPeriod() ?: Period2("", "", "", "")
    val id = this.id.orEmpty()
    val name = this.name.orEmpty()
    val shortName = this.shortName.orEmpty()
    val slug = this.slug.orEmpty()
    // The date shown is produced by MatchMapper.formatDate from both the raw time and the raw
    // date, which are passed in nullable. The raw time is kept separately just below.
    val date = MatchMapper.formatDate(this.time, this.date)
    val time = this.time.orEmpty()
    val homeScore = this.homeScore ?: 0
    val awayScore = this.awayScore ?: 0
    // The DTO's enabledLayout flag defaults to false and is passed back into the enabledLayout
    // field of the result.
    val hasLiveStats = this.enabledLayout ?: false
    // Unlike toTicketsData, no placeholder is made here, so a game without ticketing data carries
    // a null ticketing.
    val ticketing = this.ticketing?.toTicketing()
    val venueAreaId = this.venueAreaId.orEmpty()
    val venueName = this.venueName.orEmpty()
    return GamesItem(
        season = season,
        competition = competitionModel,
        edition = edition,
        group = group,
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        gameweek = gameweek,
        venue = venue,
        period = period,
        id = id,
        name = name,
        shortName = shortName,
        slug = slug,
        date = date,
        time = time,
        enabledLayout = hasLiveStats,
        homeScore = homeScore,
        awayScore = awayScore,
        ticketing = ticketing,
        venueAreaId = venueAreaId,
        venueName = venueName
    )
}

/**
 * Every nullable DTO field is replaced with a neutral default. enabledPeltaRel is the only flag
 * that defaults to true. The final positional argument is always an empty list, whatever the DTO
 * holds.
 */
internal fun CompetitionDto.toCompetition(): Competition {
    val id = this.id.orEmpty()
    val name = this.name.orEmpty()
    val category = this.category.orEmpty()
    val image: ImageDto? = this.image
    val imageModel = image?.imageToModel() ?: Image("", "", "", "", Thumbnails("", ""))
    val gender: GenderDto? = this.gender
    val genderModel = gender?.let { DtoMapper.toGender(it) } ?: Gender("", "", "")
    val competitionMaster = this.competitionMaster.orEmpty()
    val main = this.main ?: false
    val enabledPeltaRel = this.enabledPeltaRel ?: true
    val slug = this.slug.orEmpty()
    val seoTitle = this.seoTitle.orEmpty()
    val seoDescription: String = this.seoDescription.orEmpty()
    val hasSponsors = this.hasSponsors ?: false
    // A null sponsors list becomes empty. A non-null list is handed over unmapped.
    val sponsors = this.sponsors ?: emptyList()
    val sponsorsColorFormat = this.sponsorsColorFormat.orEmpty()
    val layout = this.layout.orEmpty()
    val enabledLayout = this.enabledLayout ?: false
    val source = this.source.orEmpty()
    return Competition(
        id = id,
        name = name,
        category = category,
        image = imageModel,
        gender = genderModel,
        competitionMaster = competitionMaster,
        main = main,
        enabledPeltaRel = enabledPeltaRel,
        slug = slug,
        seoTitle = seoTitle,
        seoDescription = seoDescription,
        hasSponsors = hasSponsors,
        sponsors = sponsors,
        sponsorsColorFormat = sponsorsColorFormat,
        layout = layout,
        enabledLayout = enabledLayout,
        source = source,
        emptyList()
    )
}

internal fun EditionDto.toEdition(): Edition = Edition(
    id = this.id.orEmpty(),
    name = this.name.orEmpty()
)

/**
 * A null week becomes 0, and a missing round becomes an empty GameWeekRound with no groups.
 */
internal fun GameweekDto.toGameweek(): Gameweek = Gameweek(
    id = this.id.orEmpty(),
    name = this.name.orEmpty(),
    shortName = this.shortName.orEmpty(),
    week = this.week ?: 0,
    round = this.round?.toRound() ?: GameWeekRound("", "", "", emptyList())
)

/**
 * Null groups give an empty list, while non-null groups are mapped one by one through toGroups.
 */
internal fun GameWeekRoundDto.toRound(): GameWeekRound = GameWeekRound(
    id = this.id.orEmpty(),
    name = this.name.orEmpty(),
    type = this.type.orEmpty(),
    groups = this.groups?.toGroups() ?: emptyList()
)

/**
 * Preserves order and size, so an empty input gives an empty output. A null position becomes 0,
 * which cannot be told apart from a real position of 0.
 */
internal fun List<GroupDto>.toGroups(): List<Group> =
    map {
        Group(
            id = it.id.orEmpty(),
            name = it.name.orEmpty(),
            letter = it.letter.orEmpty(),
            position = it.position ?: 0
        )
    }

/**
 * Each string defaults to "" and ownTeam defaults to false. The image falls back to an Image made
 * of empty strings. A null streakGame gives an empty list, and null entries inside it become "".
 */
internal fun TeamGamesDto.toTeamGames(): TeamGames = TeamGames(
    id = this.id.orEmpty(),
    teamMaster = this.teamMaster.orEmpty(),
    name = this.name.orEmpty(),
    shortName = this.shortName.orEmpty(),
    nickname = this.nickname.orEmpty(),
    displayName = this.displayName.orEmpty(),
    slug = this.slug.orEmpty(),
    image = this.image?.imageToModel() ?: Image("", "", "", "", Thumbnails("", "")),
    shield = this.shield.orEmpty(),
    streakGame = this.streakGame?.toStreakGames() ?: emptyList(),
    ownTeam = this.ownTeam ?: false,
    webPageUrl = this.webPageUrl.orEmpty(),
    facebookUrl = this.facebookUrl.orEmpty(),
    twitterUrl = this.twitterUrl.orEmpty(),
    instagramUrl = this.instagramUrl.orEmpty(),
    colorAccent = this.colorAccent.orEmpty()
)

/**
 * map returns a new list, so the result does not share the receiver's list.
 * A null entry becomes an empty string.
 */
internal fun List<String?>.toStreakGames(): List<String> = map { it.orEmpty() }

/**
 * Every field falls back to "", so a period with no data still gives a Period2 with four empty
 * strings.
 */
internal fun PeriodDto.toPeriod(): Period2 = Period2(
    id = this.id.orEmpty(),
    name = this.name.orEmpty(),
    shortName = this.shortName.orEmpty(),
    type = this.type.orEmpty()
)

internal fun SeasonDto.toSeason(): Season {
    return Season(
        id = this.id.orEmpty(),
        name = this.name.orEmpty()
    )
}

/**
 * Passing false to Class.forName loads the class without running its static initializers. Only
 * ClassNotFoundException is turned into null, so linkage errors or other failures still propagate
 * to the caller.
 */
internal fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? =
    try {
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }
