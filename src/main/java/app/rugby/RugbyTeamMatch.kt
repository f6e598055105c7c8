/*
 * Describes one team as it appears in a match, with its names, image, social links and display
 * flags. It maps a requested name length to one of its name fields. TeamSample gives a fixed,
 * fully filled team for places that need a complete instance.
 */
package app.rugby

import app.football.model.Image
import app.football.model.Thumbnails
import app.football.players.NameLength as TeamNameLength

data class RugbyTeamMatch(
	val id: String,
	val teamMaster: String,
	val name: String,
	val shortName: String,
	val nickname: String,
	val displayName: String,
	val slug: String,
	val image: Image,
	val shield: String,
	val shieldUrl: String,
	val streakGame: List<String>,
	val ownTeam: Boolean,
	val webPageUrl: String,
	val facebookUrl: String,
	val twitterUrl: String,
	val instagramUrl: String,
	val colorAccent: String,
	val isClickable: Boolean
) {
	class TeamSample {
		/**
		 * Each call builds a new object with the same values, so results are equal but not the
		 * same reference. Most string fields are empty.
		 */
		fun sample(): RugbyTeamMatch =
			RugbyTeamMatch(
				id = "58223f49-695d-4586-8407-2fe217a8a071",
				teamMaster = "",
				name = "Getafe Club de Fútbol SAD",
				shortName = "Getafe CF",
				nickname = "Getafe CF",
				displayName = "GET",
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
			)
	}

	/**
	 * This when has no else branch, so adding a value to NameLength breaks compilation here until
	 * it is mapped. REGULAR returns nickname rather than shortName, and ACRONYM returns
	 * displayName, which gives "GET" for the sample team.
	 */
	fun nameFor(length: TeamNameLength): String = when (length) {
		TeamNameLength.ACRONYM -> this.displayName
		TeamNameLength.LONG -> this.name
		TeamNameLength.REGULAR -> this.nickname
		TeamNameLength.SHORT -> this.shortName
	}
}
