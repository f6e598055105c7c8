package up

import androidx.compose.ui.graphics.Color

/**
 * Every color is nullable and defaults to null, so a style can be built by naming only the colors
 * it sets, and copy() can override single entries. Paired fields such as scoreTextColor and
 * scoreLiveTextColor are independent: setting one leaves the other null. As a data class, two
 * instances are equal only when all their colors match.
 */
data class ModuleStyleDetailMatch(
    val dateTextColor: Color? = null,
    val teamTextColor: Color? = null,
    val teamLiveTextColor: Color? = null,
    val scoreTextColor: Color? = null,
    val scoreLiveTextColor: Color? = null,
    val venueTextColor: Color? = null,
    val venueLiveTextColor: Color? = null,
    val textButtonColor: Color? = null,
    val seasonTextColor: Color? = null,
    val cardBgColor: Color? = null,
    val cardLiveBgColor: Color? = null,
    val competitionTextColor: Color? = null,
    val competitionLiveTextColor: Color? = null,
    val scoreBgColor: Color? = null,
    val scoreLiveBgColor: Color? = null,
    val buttonBgColor: Color? = null,
    val textMonthAboveCard: Color? = null,
    val liveTagTextColor: Color? = null,
    val liveTagBgColor: Color? = null,
    val showTvButtonBgColor: Color? = null,
    val showTvButtonContentColor: Color? = null,
    val showTvIconTintColor: Color? = null,
    val showTvTextColor: Color? = null,
    val goalPlayersNickNameColor: Color? = null,
    val goalPlayersTimeColor: Color? = null,
    val showStreakBoxBgColorW: Color? = null,
    val showStreakBoxBgColorL: Color? = null,
    val showStreakBoxBgColorE: Color? = null,
    val showStreakTextColorV: Color? = null,
    val showStreakTextColorD: Color? = null,
    val showStreakTextColorE: Color? = null,
    val buttonBackColor: Color? = null,
    val attendanceIconColor: Color? = null,
    val attendanceTextColor: Color? = null,
    val countDownTitleTextColor: Color? = null,
    val countDownTextColor: Color? = null,
    val refereeIconColor: Color? = null,
    val refereeTextColor: Color? = null,
    val ticketButtonMatchTextColor: Color? = null,
    val ticketButtonMatchIconColor: Color? = null,
    val ticketButtonMatchBgColor: Color? = null,
    val ticketButtonHeroTextColor: Color? = null,
    val ticketButtonHeroBgColor: Color? = null,
    val scorerDivider: Color? = null,
    val textInErrorMatch: Color? = null,
    val titlePeltaVio: Color? = null,
    val calendarIconColor: Color? = null,
    val calendarTextColor: Color? = null,
    val verticalDividerScorerColor: Color? = null,
    val overlayImageColor: Color? = null,
    val headerTextColor: Color? = null,
    val dividerColor: Color? = null,
    val primaryEventColor: Color? = null,
    val secondaryEventColor: Color? = null,
    val homeScoreBgColor: Color? = null,
    val awayScoreBgColor: Color? = null
)
