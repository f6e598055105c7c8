package app.rugby.position

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.substitution.SubstitutionType
import com.weldaria.maker.common.R
import rugby.pickplayer.ui.ImageSource

/**
 * A rugby player as the lineups, the match feed and the squad show him. Only name is needed; the
 * squad fills stats with the player's stats map ("timePlayed", "goals", "gamesPlayed"...).
 */
data class Player2(
    val id: String = "",
    val name: String,
    val number: String = "",
    val role: PlayerRole = PlayerRole.PLAYER,
    val position: Position? = null,
    val cardInfo: CardInfo? = null,
    val substitution: PlayerPosition? = null,
    val image: ImageSource.PickPlayerImageData = ImageSource.PickPlayerImageData(""),
    val starter: Boolean = false,
    val injured: Boolean = false,
    val stats: Any = emptyMap<String, Any>(),
    val country: String = "",
    val team: String = "",
) {
    /**
     * What the person is in a lineup (a player or the captain) or in a squad (a player or staff).
     */
    enum class PlayerRole { PLAYER, CAPTAIN, COACHING_STAFF, MEDICAL_STAFF }

    /**
     * A card the player got; iconUrl is the card's own icon, if the feed sends one.
     */
    data class CardInfo(val cardType: CardType, val iconUrl: String = "") {
        enum class CardType(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
            YELLOW_CARD(R.string.rugby_yellow_card, R.drawable.yellow_card),
            RED_CARD(R.string.rugby_red_card, R.drawable.red_card),
            DOUBLE_CARD(R.string.rugby_double_card, R.drawable.double_card)
        }
    }

    /**
     * The player's substitution: in or out, and at which minute.
     */
    data class PlayerPosition(val substitutionType: SubstitutionType, val minute: String)

    object PlayerFactory {
        fun createWithPosition(name: String, number: String, position: Position): Player2 =
            Player2(name = name, number = number, position = position)

        fun createWithSubstitution(name: String, number: String, playerPosition: PlayerPosition? = null): Player2 =
            Player2(name = name, number = number, substitution = playerPosition)
    }
}
