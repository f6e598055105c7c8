/*
 * Converts a team edition DTO into the TeamEdition model. Team, venue and group go through their
 * own mappers, and each missing part is filled with a blank instance instead.
 */
package app.mappers

import app.football.model.Image
import app.football.model.Thumbnails
import app.football.players.Team
import app.football.players.TeamEdition
import app.mapper3.mapTeam
import app.mapper3.mapVenue
import app.mapping8.toGroupModel
import app.stadium.model.Venue
import app.team.Group
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import player.Gender

/**
 * A null id becomes "". A null team, venue or group becomes an instance built only from empty
 * strings, false, null and empty lists, so callers see a blank part where the DTO had none.
 */
fun TeamEditionDto.mapEdition(): TeamEdition {
    return TeamEdition(
        id = id ?: "",
        // Empty placeholder team when the DTO has none
        team = team?.mapTeam(null) ?: Team(
            "", "", "", "", "", "", "",
            Venue("", "", ""),
            "", "", "", "",
            Image("", "", "", "", Thumbnails("", "")),
            "", false, Gender("", "", ""),
            Image("", "", "", "", Thumbnails("", "")),
            emptyList(), emptyList(),
            "", "", "", "", "", "", "",
            false, false, emptyList(),
        ),
        venue = venue?.mapVenue() ?: Venue("", "", ""),
        group = group?.toGroupModel() ?: Group("", "", "", null)
    )
}
