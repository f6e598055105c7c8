/*
 * Holds one rugby match as an immutable value: its season, competition, teams, scores, period,
 * officials and broadcasters. Most scalar fields have defaults, so a constructor call has to
 * supply only the nullable references, the venue, the referee list and the broadcaster list.
 * MatchSample builds one complete match by combining default-built rugby types, the team sample
 * and inline literals. It keeps no state, so each call returns a new object.
 */
package app.rugby

import app.football.model.Image
import app.football.model.Thumbnails
import app.stadium.model.Venue
import broadcasters.Broadcaster

/**
 * The nullable references have no defaults and must still be passed, even if only as null.
 * homeScorers and awayScorers default to null rather than an empty list, so readers must handle
 * both cases. Date, time and attendance are kept as strings and scores as plain ints, so nothing
 * here parses or validates them. Data-class equality compares every constructor field, lists
 * included.
 */
data class RugbyMatch(
	val id: String = "1",
	val slug: String = "slug",
	val season: RugbySeason?,
	val competition: RugbyCompetition?,
	val edition: RugbyEdition?,
	val gameweek: RugbyGameweek?,
	val group: RugbyGroup?,
	val venue: Venue,
	val homeTeam: RugbyTeamMatch?,
	val awayTeam: RugbyTeamMatch?,
	val winnerTeam: RugbyTeamMatch?,
	val homeScore: Int = 1,
	val awayScore: Int = 1,
	val homeFormation: String = "form1",
	val awayFormation: String = "form2",
	val period: RugbyPeriod?,
	val enabledLayout: Boolean = false,
	val date: String = "2024-11-14",
	val time: String = "2024-11-14T15:30:45",
	val referees: List<RugbyReferees>,
	val broadcasters: List<Broadcaster>,
	val name: String = "name",
	val shortName: String = "shortname",
	val attendance: String = "12000",
	val homeScorers: List<RugbyEventsData>? = null,
	val awayScorers: List<RugbyEventsData>? = null,
	val venueAreaId: String = "",
	val venueName: String = "Olimpic Stadium",
	val wscTags: List<String> = listOf(),
	val halftimeScore: String = "10-17"
) {
	/**
	 * The team link data of the match header: the team's id and name, its link and its logo url.
	 */
	data class HeaderLinkMatchTeam(
		val teamId: String,
		val teamName: String,
		val teamLink: String?,
		val teamLogo: String
	)

	/**
	 * Sample builder with no fields, so any instance gives the same results.
	 */
	class MatchSample {
		/**
		 * Home and winner teams both come from TeamSample, so they compare equal to each other,
		 * while the away team is a separate inline instance. All of its sponsors, referees and
		 * broadcasters lists hold exactly one entry.
		 */
		fun sample(): RugbyMatch = RugbyMatch(
			season = RugbySeason(),
			competition = RugbyCompetition(
				image = Image.sample(),
				gender = RugbyGender(),
				sponsors = listOf("354c48b0-712d-4c1b-abb3-73623203d5c4")
			),
			edition = RugbyEdition(),
			gameweek = RugbyGameweek(),
			group = RugbyGroup(position = 1),
			venue = Venue("1234567", "Olimpic Stadium", ""),
			homeTeam = RugbyTeamMatch.TeamSample().sample(),
			awayTeam = RugbyTeamMatch(
				id = "fa56f837-a380-457d-a5d6-6e4f522fcc44",
				teamMaster = "",
				name = "Unión Deportiva Las Palmas SAD",
				shortName = "UD Las Palmas",
				nickname = "UD Las Palmas",
				displayName = "LPA",
				slug = "",
				image = Image(
					id = "", identifierProcessed = "", alt = "", url = "",
					thumbnail = Thumbnails(xlarge = "", xsmall = "")
				),
				shield = "",
				shieldUrl = "",
				streakGame = emptyList(),
				ownTeam = true,
				webPageUrl = "",
				facebookUrl = "",
				twitterUrl = "",
				instagramUrl = "",
				colorAccent = "",
				isClickable = false
			),
			winnerTeam = RugbyTeamMatch.TeamSample().sample(),
			period = RugbyPeriod(
				id = "",
				name = "",
				shortName = "1T",
				type = "PostMatch"
			),
			referees = listOf(
				RugbyReferees(
					referee = RugbyRefereeItem(),
					role = RugbyRole()
				)
			),
			broadcasters = listOf(
				Broadcaster(
					id = "1",
					name = "name",
					logo = Image.sample(),
					logoBlack = Image.sample(),
					logoWhite = Image.sample()
				)
			)
		)
	}
}
