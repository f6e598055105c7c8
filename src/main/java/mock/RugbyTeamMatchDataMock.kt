/*
 * Defines a team record for match data that holds names in four forms, an image, shield strings
 * and an accent color kept as text. TeamSamples returns seven fixed teams with ids 1 to 7. Each
 * call builds a new record with its own Image and sets shield and shieldUrl to the same string.
 * Accent colors alternate by id, blue for odd ids and red for even ones, converted from a Compose
 * Color through toHexString.
 */
package mock

import androidx.compose.ui.graphics.Color
import app.football.model.Image
import app.football.model.Thumbnails
import app.navigation4.toHexString

data class RugbyTeamMatchDataMock(
    val id: String,
    val name: String,
    val shortName: String,
    val nickname: String,
    val displayName: String,
    val image: Image,
    val shield: String,
    val shieldUrl: String,
    val colorAccent: String
) {
    /**
     * The first two samples supply the home and away teams of
     * RugbyMatchDataMock.MatchSamples.sample().
     */
    object TeamSamples {
        /**
         * Id 1, blue accent; shortName and nickname are equal, and displayName is a three-letter
         * code.
         */
        fun sampleOldGlory() = RugbyTeamMatchDataMock(
            "1",
            "Old Glory DC",
            "Old Glory",
            "Old Glory",
            "OGD",
            Image(
                "",
                "",
                "",
                "",
                Thumbnails("", "")
            ),
            shield = "https://upload.wikimedia.org/wikipedia/en/3/38/Old_Glory_DC_logo.svg",
            shieldUrl = "https://upload.wikimedia.org/wikipedia/en/3/38/Old_Glory_DC_logo.svg",
            colorAccent = Color.Blue.toHexString()
        )
        /**
         * Id 2, red accent; nickname repeats name while shortName is shorter, and displayName has
         * two letters.
         */
        fun sampleChicagoHounds() = RugbyTeamMatchDataMock(
            "2",
            "Chicago Hounds",
            "Chicago",
            "Chicago Hounds",
            "CH",
            Image(
                "",
                "",
                "",
                "",
                Thumbnails("", "")
            ),
            shield = "https://upload.wikimedia.org/wikipedia/en/f/f7/Chicago_hounds_logo.png",
            shieldUrl = "https://upload.wikimedia.org/wikipedia/en/f/f7/Chicago_hounds_logo.png",
            colorAccent = Color.Red.toHexString()
        )
        /**
         * Id 3, blue accent; shortName and nickname match, and displayName has two letters.
         */
        fun sampleMiamiSharks() = RugbyTeamMatchDataMock(
            "3",
            "Miami Sharks",
            "Sharks",
            "Sharks",
            "MS",
            Image(
                "",
                "",
                "",
                "",
                Thumbnails("", "")
            ),
            shield = "https://upload.wikimedia.org/wikipedia/en/thumb/e/e7/MiamiSharksMLRLogo.svg/1280px-MiamiSharksMLRLogo.svg.png",
            shieldUrl = "https://upload.wikimedia.org/wikipedia/en/thumb/e/e7/MiamiSharksMLRLogo.svg/1280px-MiamiSharksMLRLogo.svg.png",
            colorAccent = Color.Blue.toHexString()
        )
        /**
         * Id 4, red accent; shortName and nickname match, and displayName has three letters.
         */
        fun sampleAnthemCarolina() = RugbyTeamMatchDataMock(
            "4",
            "Anthem Rugby Carolina",
            "Rugby Carolina",
            "Rugby Carolina",
            "ARC",
            Image(
                "",
                "",
                "",
                "",
                Thumbnails("", "")
            ),
            shield = "https://upload.wikimedia.org/wikipedia/en/7/79/Anthem_Rugby_Carolina.png",
            shieldUrl = "https://upload.wikimedia.org/wikipedia/en/7/79/Anthem_Rugby_Carolina.png",
            colorAccent = Color.Red.toHexString()
        )
        /**
         * Id 5, blue accent; its displayName is the only four-letter code among the samples.
         */
        fun sampleNewOrleansGold() = RugbyTeamMatchDataMock(
            "5",
            "New Orleans Gold",
            "Orleans Gold",
            "Orleans Gold",
            "GOLA",
            Image(
                "",
                "",
                "",
                "",
                Thumbnails("", "")
            ),
            shield = "https://upload.wikimedia.org/wikipedia/en/b/b4/New_Orleans_Gold_Rugby_Club_logo.png",
            shieldUrl = "https://upload.wikimedia.org/wikipedia/en/b/b4/New_Orleans_Gold_Rugby_Club_logo.png",
            colorAccent = Color.Blue.toHexString()
        )
        /**
         * Id 6, red accent; shortName and nickname match, with a three-letter displayName.
         */
        fun sampleRugbyFcLa() = RugbyTeamMatchDataMock(
            "6",
            "Rugby FC Los Angeles",
            "FC Angeles",
            "FC Angeles",
            "RFC",
            Image(
                "",
                "",
                "",
                "",
                Thumbnails("", "")
            ),
            shield = "https://upload.wikimedia.org/wikipedia/en/0/09/RFC_Los_Angeles_logo.png",
            shieldUrl = "https://upload.wikimedia.org/wikipedia/en/0/09/RFC_Los_Angeles_logo.png",
            colorAccent = Color.Red.toHexString()
        )
        /**
         * Id 7, blue accent; name, shortName and nickname are the same string, so displayName is
         * the only short form.
         */
        fun sampleSeattleSeawolves() = RugbyTeamMatchDataMock(
            "7",
            "Seattle Seawolves",
            "Seattle Seawolves",
            "Seattle Seawolves",
            "SS",
            Image(
                "",
                "",
                "",
                "",
                Thumbnails("", "")
            ),
            shield = "https://upload.wikimedia.org/wikipedia/en/b/be/Seattle_Seawolves_primary_logo.svg",
            shieldUrl = "https://upload.wikimedia.org/wikipedia/en/b/be/Seattle_Seawolves_primary_logo.svg",
            colorAccent = Color.Blue.toHexString()
        )
    }
}
