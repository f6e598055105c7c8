/*
 * Converts a nullable classification response into a standings model whose fields are all
 * non-null. Each missing number becomes 0 or 0f, each missing text becomes an empty string, each
 * missing nested object becomes a placeholder built from empty strings, and a missing list becomes
 * empty. Gameweek, group and team pieces are converted by mappers from other packages, while
 * caption and qualify are converted here. ClassificationMapper only forwards to the extension
 * function, so either entry point gives the same result.
 */
package app.mapper3

import app.carousel.matches.GameWeekRound
import app.carousel.matches.Gameweek
import app.carousel.matches.TeamGames
import app.football.model.Image
import app.football.model.Thumbnails
import app.mapping5.toGameweek
import app.mapping5.toTeamGames
import app.mapping8.toGroupModel
import app.team.Group
import com.weldaria.maker.repositories.remote.dto.players.classification.CaptionDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationInfoDto
import com.weldaria.maker.repositories.remote.dto.players.classification.QualifyDto
import standing.Caption
import standing.ClassificationInfo
import standing.ClassificationItem
import standing.Qualify

fun ClassificationInfoDto.toClassificationInfo(): ClassificationInfo {
    return ClassificationInfo(
        total = this.total ?: 0,
        data = this.data?.map {
            ClassificationItem(
                goalDifference = it.goalDifference ?: 0,
                gameweek = it.gameweek?.let { dto -> dto.toGameweek() }
                    ?: Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList())),
                group = it.group?.let { dto -> dto.toGroupModel() } ?: Group("", "", "", null),
                qualify = it.qualify?.let { dto -> dto.toQualify() } ?: Qualify("", "", "", ""),
                caption = it.caption?.let { dto -> dto.toCaption() } ?: Caption("", "", ""),
                team = it.team?.let { team -> team.toTeamGames() }
                    ?: TeamGames(
                        "", "", "", "", "", "", "",
                        Image("", "", "", "", Thumbnails("", "")),
                        "", emptyList(), false, "", "", "", "", ""
                    ),
                id = it.id ?: "",
                played = it.played ?: 0,
                points = it.points ?: 0f,
                won = it.won ?: 0,
                drawn = it.drawn ?: 0,
                lost = it.lost ?: 0,
                goalsFor = it.goalsFor ?: 0,
                goalsAgainst = it.goalsAgainst ?: 0,
                position = it.position ?: 0,
                previousPosition = it.previousPosition ?: 0
            )
        } ?: emptyList()
    )
}

fun CaptionDto.toCaption(): Caption {
    return Caption(
        name = this.name ?: "",
        color = this.color ?: "",
        type = this.type ?: ""
    )
}

fun QualifyDto.toQualify(): Qualify {
    return Qualify(
        id = this.id ?: "",
        name = this.name ?: "",
        color = this.color ?: "",
        type = this.type ?: "",
    )
}

/** The same mapping under the name the standings use cases call it by. */
object ClassificationMapper {
    /**
     * Delegates straight to the extension, so both calls build the same object from the same DTO.
     */
    fun toClassificationInfo(dto: ClassificationInfoDto): ClassificationInfo = dto.toClassificationInfo()
}
