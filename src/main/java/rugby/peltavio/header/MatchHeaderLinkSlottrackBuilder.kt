package rugby.peltavio.header

import app.rugby.RugbyMatch
import app.rugby.RugbyTeamMatch

/**
 * Builds the link data of a team shown in the match header.
 */
object MatchHeaderLinkSlottrackBuilder {
    fun createLinkMatchData(
        team: RugbyTeamMatch,
        teamLink: String?,
        teamLogo: String
    ): RugbyMatch.HeaderLinkMatchTeam =
        RugbyMatch.HeaderLinkMatchTeam(
            teamId = team.id,
            teamName = team.name,
            teamLink = teamLink,
            teamLogo = teamLogo
        )
}
