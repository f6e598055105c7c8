/*
 * Defines a match record that joins a competition, a venue and two team records, with nullable
 * scores and drawn values. MatchSamples builds one fixed match, and copyWithTeams derives variants
 * of a match.
 */
package mock

import app.football.model.Image
import app.football.model.Thumbnails
import app.stadium.model.Venue

data class RugbyMatchDataMock(
    val id: String,
    val competition: RugbyCompetitionDataMock,
    val venue: Venue,
    val homeTeam: RugbyTeamMatchDataMock,
    val awayTeam: RugbyTeamMatchDataMock,
    val homeScore: Int?,
    val awayScore: Int?,
    val homeDrawn: Float?,
    val awayDrawn: Float?,
    val date: String,
    val time: String,
) {
    object MatchSamples {
        /**
         * The named home and away teams sit in their own positions, so the trailing positional
         * values fill scores 62 and 62, drawn 2 and 1, then date and time.
         */
        fun sample() = RugbyMatchDataMock(
            "1",
            RugbyCompetitionDataMock(
                image = Image(
                    "",
                    "",
                    "",
                    "",
                    Thumbnails("", "")
                )
            ),
            Venue(
                "",
                "",
                ""
            ),
            homeTeam = RugbyTeamMatchDataMock.TeamSamples.sampleOldGlory(),
            awayTeam = RugbyTeamMatchDataMock.TeamSamples.sampleChicagoHounds(),
            62,
            62,
            2f,
            1f,
            "2024-11-18",
            "2024-11-18T10:30:00Z",
        )
    }

    /**
     * Keeps id, competition, venue and time from this match and takes every other field from the
     * arguments, so a new date leaves time unchanged.
     */
    fun copyWithTeams(
        homeTeam: RugbyTeamMatchDataMock,
        awayTeam: RugbyTeamMatchDataMock,
        homeScore: Int?,
        awayScore: Int?,
        homeDrawn: Float?,
        awayDrawn: Float?,
        date: String
    ) = RugbyMatchDataMock(
        id,
        competition,
        venue,
        homeTeam,
        awayTeam,
        homeScore,
        awayScore,
        homeDrawn,
        awayDrawn,
        date,
        time
    )
}
