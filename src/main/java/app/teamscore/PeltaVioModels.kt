package app.teamscore

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.rugby.position.Player2
import com.weldaria.maker.common.R
import rugby.pickplayer.ui.ImageSource

/**
 * The items of the rugby match feed (the summary tab): one class per kind of comment.
 */
object PeltaVioModels {

    /** A card shown to a player; the item draws player.cardInfo. */
    data class CommentCard(val player: Player2, val time: String = "", val teamLogo: String = "")

    /** The team a comment is about: its name and its logo url. */
    data class ImageRef(val teamName: String, val teamLogo: String)

    /** A missed kick, told with the player's and the team's names. */
    data class CommentGeneral(
        val imageRef: ImageRef,
        val type: CommentGeneralType,
        val playerName: String = "",
        val time: String = "",
    ) {
        enum class CommentGeneralType(@DrawableRes val icon: Int, @StringRes val subtitle: Int, @StringRes val label: Int) {
            MISSED_PENALTY(R.drawable.penalty_default_line, R.string.rugby_missed_penalty_title, R.string.rugby_missed_description);

            fun iconResId(): Int = icon
            fun subtitleResId(): Int = subtitle
            fun labelResId(): Int = label
        }
    }

    /** The score when a half or the match ends. */
    data class CommentMatchResult(
        val type: Section,
        val homeTeamScore: TeamScoreData,
        val awayTeamScore: TeamScoreData,
    ) {
        enum class Section(@DrawableRes val icon: Int, @StringRes val label: Int) {
            SECOND_HALF_ENDS(R.drawable.whistle_default_line, R.string.rugby_second_half_ends);

            fun iconRes(): Int = icon
            fun labelRes(): Int = label
        }
    }

    /** A period marker: a half begins or ends. */
    data class CommentPeriodModel(val type: CommentPeriodType) {
        enum class CommentPeriodType(@DrawableRes val iconRes: Int, @StringRes val labelRes: Int) {
            MATCH_ENDS(R.drawable.whistle_default_line, R.string.rugby_match_ends)
        }
    }

    /** One substitution: the player who comes on and the one who goes off. */
    data class CommentSubstitutionData(val playerIn: Player2, val playerOut: Player2)

    /** Points scored: the kind, the team's picture, the score after it and who scored. */
    data class CommentScore(
        val type: CommentScoreType,
        val image: ImageSource.PickPlayerImageData,
        val homeTeamScore: TeamScoreData,
        val awayTeamScore: TeamScoreData,
        val time: String = "",
        val description: String = "",
    ) {
        enum class CommentScoreType(@DrawableRes val drawableRes: Int, @StringRes val labelRes: Int) {
            MAIN_TRY(R.drawable.try_default_line, R.string.rugby_try_title),
            SECONDARY_DROP_GOAL(R.drawable.drop_goal_default_line, R.string.rugby_drop_goal_title)
        }
    }
}
