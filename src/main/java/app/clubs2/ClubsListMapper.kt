/*
 * Converts the nullable remote clubs DTO into the ClubsList model. A missing total becomes 0, a
 * missing list becomes empty, and a missing id becomes an empty string. Team, group and venue are
 * mapped only when present and otherwise stay null.
 */
package app.clubs2

import app.mapper3.mapVenue
import app.mapping5.toTeamGames
import app.mapping8.toGroupModel
import com.weldaria.maker.repositories.remote.dto.peltarel.ClubsListDto
import competition.models.ClubsItem
import competition.models.ClubsList

fun ClubsListDto.toClubsList(): ClubsList {
    return ClubsList(
        total = this.total ?: 0,
        data = this.data?.map { item ->
            ClubsItem(
                id = item.id ?: "",
                team = item.team?.let { it.toTeamGames() },
                group = item.group?.let { it.toGroupModel() },
                venue = item.venue?.let { it.mapVenue() }
            )
        } ?: emptyList()
    )
}
