package up

import androidx.compose.ui.graphics.Color

/**
 * The colors of a match card, before the match and while it is live. Every color defaults to
 * null: only ColorOverridesProvider fills them.
 */
data class MatchCardColors(
    val teamText: Color? = null,
    val liveTeamText: Color? = null,
    val scoreText: Color? = null,
    val liveScoreText: Color? = null,
    val scoreBackground: Color? = null,
    val liveScoreBackground: Color? = null,
    val cardBackground: Color? = null,
    val liveCardBackground: Color? = null,
    val venueText: Color? = null,
    val liveVenueText: Color? = null,
    val competitionText: Color? = null,
    val liveCompetitionText: Color? = null,
    val dateText: Color? = null,
    val hourText: Color? = null,
    val timeText: Color? = null,
    val preCard: Color? = null,
    val liveCard: Color? = null,
    val liveBackground: Color? = null,
    val liveContent: Color? = null,
    val liveText: Color? = null,
    val primary: Color? = null,
    val primaryText: Color? = null
)
