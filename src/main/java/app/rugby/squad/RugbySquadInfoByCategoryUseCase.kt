package app.rugby.squad

import app.carousel.state.MetadataCollection
import app.either.Either
import app.logging.AppLogger
import app.repositories.RugbyTeamsRepository
import app.repositories.UiError
import app.repositories.toUiError
import app.rugby.RugbySquad
import app.rugby.position.BlindsideFlanker
import app.rugby.position.FlyHalf
import app.rugby.position.Fullback
import app.rugby.position.Hooker
import app.rugby.position.InsideCentre
import app.rugby.position.LeftLock
import app.rugby.position.LeftProp
import app.rugby.position.LeftWing
import app.rugby.position.NumberEight
import app.rugby.position.OpenSideFlanker
import app.rugby.position.OutsideCentre
import app.rugby.position.Player2
import app.rugby.position.RightLock
import app.rugby.position.RightProp
import app.rugby.position.RightWing
import app.rugby.position.ScrumHalf
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import rugby.pickplayer.ui.ImageSource

/**
 * The squad of a team, players and staff, for the squad tabs of the rugby players list.
 */
class RugbySquadInfoByCategoryUseCase(
    private val repository: RugbyTeamsRepository,
) {
    suspend operator fun invoke(
        collection: MetadataCollection?,
        teamId: String,
    ): Either<UiError, RugbySquad> = try {
        Either.Right(repository.getSquad(teamId).toRugbySquad())
    } catch (throwable: Throwable) {
        AppLogger.d(throwable)
        Either.Left(throwable.toUiError())
    }
}

private val positions = listOf(
    LeftProp, Hooker, RightProp, LeftLock, RightLock, BlindsideFlanker, OpenSideFlanker, NumberEight,
    ScrumHalf, FlyHalf, LeftWing, InsideCentre, OutsideCentre, RightWing, Fullback
)

/**
 * total is the number of people the squad holds.
 */
internal fun SquadDto.toRugbySquad(): RugbySquad {
    val people = data.orEmpty().map { it.toRugbyPlayer() }
    return RugbySquad(total = people.size, data = people)
}

/**
 * The role comes from position.type, as for football: "player" is a player, "doctor" medical
 * staff, anything else coaching staff. The position is the one whose name is the singular name
 * without spaces ("Left Prop" is LeftProp); staff have none.
 */
internal fun PlayerDto.toRugbyPlayer(): Player2 = Player2(
    id = id.orEmpty(),
    name = name.orEmpty(),
    number = shirtNumber?.toString().orEmpty(),
    role = when (position?.type) {
        "player" -> Player2.PlayerRole.PLAYER
        "doctor" -> Player2.PlayerRole.MEDICAL_STAFF
        else -> Player2.PlayerRole.COACHING_STAFF
    },
    position = positions.firstOrNull { it.toString() == position?.singularName?.replace(" ", "") },
    image = ImageSource.PickPlayerImageData(image?.url ?: imageMainUrl.orEmpty()),
    stats = stats ?: emptyMap<String, Any>(),
    country = nationality?.name.orEmpty(),
    team = team?.name.orEmpty(),
)
