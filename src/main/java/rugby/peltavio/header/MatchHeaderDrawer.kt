/*
 * Builds the header of a rugby match-center screen. It covers the top bar with competition and
 * round, team shields on either side, and a middle column that switches on the period type between
 * kick-off time, an error chip, score cards and a per-second countdown. It also draws rows for
 * date, referee and attendance, and a scorer section. Scorer data flows from ScorerDrawer into one
 * EventSection per event type, then through eventSectionContent into two EventColumns. Each column
 * groups events by player and hands them to the home or away row, which both use goalsEventsDrawer
 * and scorerAway. Colors are read from theme objects with `!!`, so any unset color in the active
 * theme throws while composing.
 */
package rugby.peltavio.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mapping8.formatInteger
import app.rugby.RugbyEventsData
import app.rugby.RugbyMatch
import app.rugby2.RugbyLineupPlayer
import app.ui.utils.getIconRugbyResourceId
import com.weldaria.maker.common.R.string
import java.util.Locale
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.colors.match.MatchColor
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import up.ColorLocals
import ui.theme.spacings
import ui.theme.typography
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.unit.Dp
import app.ui.components.customCard
import app.rugby.getStatusText
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ui.theme.Theme
import up.AppColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.ui.text.style.TextAlign
import app.mapping2.DateFormatter
import app.ui.utils.IconUtils.getIconResourceId
import ui.theme.objectStyle
import app.ui.components.CustomCard
import androidx.compose.foundation.clickable
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.rugby.RugbyTeamMatch
import app.football.players.NameLength as TeamNameLength
import app.rugby.isCancelledOrPostponed
import app.rugby.isFinishedStatus
import app.rugby.isLiveStatus
import app.rugby.isNotStartedStatus
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.rugby.RugbyReferees
import app.ui.components.GenericChip
import kotlinx.coroutines.delay

// Header composables for rugby matches

/**
 * Renders a generic error message with a highlighted background
 **/
@Composable
fun displayErrorMatchWithBackground(name: String, color: Color) {
    // Uppercases with Locale.ROOT so the label does not change with the device locale. The two
    // paddings do different jobs: the first horizontal padding is applied before the background
    // and acts as an outer margin, while the second sits inside the filled rounded shape and
    // spaces the text from its edge.
    Text(
        text = name.uppercase(Locale.ROOT),
        style = getTypography().body30,
        color = MatchColor.detailMatchColors.textInErrorMatch!!,
        modifier = Modifier
            .padding(horizontal = getSpacings().size20)
            .background(color = color, shape = RoundedCornerShape(getObjectStyle().borderRadius.radius()))
            .padding(getSpacings().size20)

    )
}

/**
 * Displays match attendance information
 **/
@Composable
fun displayAttendance(match: RugbyMatch) {
    // Emits icon, number, spacer and label straight into the caller's layout with no container of
    // its own, so the caller's Row or Column decides how they are arranged. The icon is a fixed
    // 16dp square, cropped and tinted with the theme's attendance color.
    Image(
        painterResource(getIconRugbyResourceId("people", getObjectStyle().iconType)),
        "",
        modifier = Modifier.height(16.dp).width(16.dp),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(color = AppColors.detailMatchColors.attendanceIconColor!!)
    )

    Spacer(modifier = Modifier.height(8.dp))

    // If formatInteger returns null, this Text is still drawn, just empty, so the label below
    // keeps its place.
    Text(formatInteger(match.attendance.toInt()) ?: "", color = AppColors.detailMatchColors.attendanceTextColor!!, style = getTypography().body20)


    Spacer(modifier = Modifier.height(8.dp))

    Text(stringResource(string.attendees), color = AppColors.detailMatchColors.attendanceTextColor!!, style = getTypography().body20)
}



/**
 * Displays the goal events aligned to the end, followed by the player's name
 **/
@Composable
fun displayGoalPlayers(
    player: RugbyLineupPlayer,
    events: List<RugbyEventsData>,
    modifier: Modifier,
) {
    // Home scorer row, mirrored against the away version: minutes on the left pushed toward the
    // name, name on the right. IntrinsicSize.Max gives both columns the height of the taller one.
    // That lets the name column's fillMaxHeight plus Top arrangement keep the name level with the
    // first line of minutes when the FlowRow wraps. The `modifier` parameter is reused on the Row
    // and both Columns, so anything a caller adds to it applies three times.
    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the minutes whatever width the name column and spacer leave, so a long
        // list of minutes wraps instead of pushing the name out.
        Column(
            modifier = modifier
                .weight(1f)
                .fillMaxWidth(), horizontalAlignment = Alignment.End
        ) {
            // true aligns the minutes to the end, so they sit right against the player's name.
            goalsEventsDrawer(events, true)
        }

        Spacer(modifier = Modifier.width(AppTheme.LocalSpacings.current.size20))

        Column(
            modifier = modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same one-line bold name composable serves both home and away rows.
            scorerAway(player.nickname)
        }
    }

}

/**
 * Sorting before groupBy matters: groupBy keeps keys in first-appearance order and keeps each
 * group's order. Players therefore appear by their earliest minute, with their own minutes
 * ascending. Example: A@30, B@10, A@5 sorts to A@5, B@10, A@30 and groups to A:[5,30], B:[10], so
 * A is listed first. Events whose player is null are dropped by the `player?.let`.
 */
@Composable
private fun EventColumn(events: List<RugbyEventsData>, isHome: Boolean, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Events ordered by minute, one entry per related player
        events
            .filterNotNull()
            .sortedBy { it.relativeTime }
            .groupBy { it.player }
            .forEach { (player, playerEvents) ->
                player?.let {
                    // isHome selects the mirrored layout; both receive a fresh Modifier, so no
                    // width or weight from this column leaks into the rows.
                    if (isHome) displayGoalPlayers(
                        player = player,
                        events = playerEvents,
                        modifier = Modifier
                    ) else MatchHeaderDrawer.displayGoalPlayersAway(
                        player = player,
                        events = playerEvents,
                        modifier = Modifier
                    )
                }
            }
    }
}

@Composable
private fun eventSectionContent(section: EventSection) {
    // The title has no weight, so it takes only its own width, and the two weight(1f) columns
    // split the rest equally. That keeps the title centered whatever the number of scorers on each
    // side. spacedBy(14.dp) adds the gap on both sides of the title.
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacings.medium)
    ) {
        // Home events go left and away events right, matching the order of team shields in
        // showMiddleContent.
        EventColumn(
            events = section.homeEvents,
            isHome = true,
            modifier = Modifier.weight(1f)
        )
        Text(
            text = section.title,
            color = ColorLocals.LocalModuleStyleDetailMatch.current.goalPlayersNickNameColor!!,
            style = typography.body20b
        )
        EventColumn(
            events = section.awayEvents,
            isHome = false,
            modifier = Modifier.weight(1f)
        )
    }
}

// Lists the event minutes as "(10', 25')"
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun goalsEventsDrawer(events: List<RugbyEventsData>, alignToEnd: Boolean) {
    val horizontalArrangement = if (alignToEnd) Arrangement.End else Arrangement.Start
    // Draws each minute as a separate Text inside a FlowRow, so the list can wrap between tokens.
    // Example: minutes [10, 25] emit "(", "10'", ",", "25'", ")"; a single [10] emits "(", "10'",
    // ")". With an empty list only "(" is emitted, though EventColumn never passes one because
    // groupBy creates no empty groups. maxItemsInEachRow is unbounded, so wrapping depends on
    // width alone.
    FlowRow(
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        Text(
            text = "(",
            color = (ColorLocals.LocalModuleStyleDetailMatch.current.goalPlayersTimeColor!!),
            style = typography.body30
        )
        // Minutes take the time color, while the commas and closing parenthesis below take the
        // nickname color.
        events.forEachIndexed { index, it ->
            Text(
                text = "${it.relativeTime}'",
                color = (ColorLocals.LocalModuleStyleDetailMatch.current.goalPlayersTimeColor!!),
                style = typography.body30
            )
            // A comma follows every entry except the last, and the closing parenthesis follows
            // only the last. The `events.size > 1` check keeps a lone entry from reaching the
            // comma branch.
            if (events.size > 1 && index != events.size - 1) Text(
                text = ",",
                color = (ColorLocals.LocalModuleStyleDetailMatch.current.goalPlayersNickNameColor!!),
                style = typography.body30
            )
            else if (index == events.size - 1)
                Text(
                    text = ")",
                    color = (ColorLocals.LocalModuleStyleDetailMatch.current.goalPlayersNickNameColor!!),
                    style = typography.body30
                )
        }
    }
}

/**
 * Draws the header for a live match.
 *
 * This function constructs a styled UI block displaying the match status
 * and live indicator.
 *
 * @param match The RugbyMatch object containing match data.
 */
@Composable
fun HeaderLiveMatch(
    match: RugbyMatch
) {
    // Reads the style once so the radius choice below and the icon lookup use the same theme.
    val objectStyle = AppTheme.objectStyle
    // A theme with zero border radius gets square corners on the live tag; any other value gets a
    // fixed 32dp pill, whatever that theme's own radius is.
    val radius: Dp = if (objectStyle.borderRadius.value == 0f) 0.dp else 32.dp

    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // The card is centered by the surrounding Row and pushed 10dp down from whatever sits
        // above it.
        customCard(
            modifier = Modifier.padding(top = 10.dp),
            colors = CardDefaults.cardColors(
                containerColor = ColorLocals.LocalColors.current.liveTagBgColor!!,
            ),
            shape = RoundedCornerShape(radius),
            enabled = false
        ) {
            // Live icon and status row
            Row(
                modifier = Modifier.padding(horizontal = 8.8.dp, vertical = 6.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Live icon

                Image(
                    painter = painterResource(
                        id = IconUtils.getIconResourceId(
                            "live",
                            AppTheme.objectStyle.iconType
                        )
                    ),
                    contentDescription = stringResource(R.string.live),
                    modifier = Modifier.padding(top = 3.dp, end = 4.dp),
                    colorFilter = ColorFilter.tint(MatchColor.detailMatchColors.liveTagTextColor!!)
                )

                // Period/status text; an empty short name falls back to the status text
                TextTemplatePeltaVio(
                    text = match.period?.shortName?.let { it.ifEmpty { getStatusText(match.period.type) } }
                        ?: "",
                    color = MatchColor.detailMatchColors.liveTagTextColor!!
                )
            }
        }
    }
}

/**
 * Shows a name on one bold line, cut with an ellipsis when it does not fit the width the parent
 * allows. This is used for both home and away scorers despite its name.
 */
@Composable
fun scorerAway(
    name: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // wrapContentWidth lets the Text take only the width it needs, up to the parent's limit.
        Text(
            text = name,
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            color = MatchColor.detailMatchColors.goalPlayersNickNameColor!!,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
           style = Theme.typography.body30
        )

    }
}

/**
 * Takes each scoring type as separate home and away lists and shows one section per non-empty
 * type, in a fixed order: tries, conversions, penalties, drop goals, penalty tries. Empty types
 * produce no output at all.
 */
@Composable
fun ScorerDrawer(
    triesHome: List<RugbyEventsData>,
    triesAway: List<RugbyEventsData>,
    convHome: List<RugbyEventsData>,
    convAway: List<RugbyEventsData>,
    pensHome: List<RugbyEventsData>,
    pensAway: List<RugbyEventsData>,
    dropHome: List<RugbyEventsData>,
    dropAway: List<RugbyEventsData>,
    pTryHome: List<RugbyEventsData>,
    pTryAway: List<RugbyEventsData>
) {
    // Define the order and data of the event types
    val eventTypes = listOf(
        EventSection("TRIES", triesHome, triesAway),
        EventSection("CONV", convHome, convAway),
        EventSection("PENS", pensHome, pensAway),
        EventSection("DROP", dropHome, dropAway),
        EventSection("P.TRY", pTryHome, pTryAway)
    )
    // Dividers go only between visible sections. findLast locates the last non-empty section, and
    // no divider is drawn after it. Example: only tries and penalties non-empty gives TRIES,
    // divider, PENS, and nothing after PENS. If every list is empty, lastSection is null and
    // nothing is drawn.
    Column(

        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.spacings.size30),
        verticalArrangement = Arrangement.Top,
    ) {
        // 1. Find the last section that contains events
        val lastSection = eventTypes.findLast { it.homeEvents.isNotEmpty() || it.awayEvents.isNotEmpty() }
        // 2. Iterate through event types and display the section
        eventTypes.forEach { section ->

            // Only proceed if there's at least one event to display
            if (section.homeEvents.isNotEmpty() || section.awayEvents.isNotEmpty()) {

                // 1. Display the section content
                eventSectionContent(section)

                // 2. Add a Divider, but only if this is NOT the last active section found above
                if (section != lastSection) {
                    // Skipped for the last visible section, so the block never ends with a stray
                    // line.
                    HorizontalDivider(
                        color = MatchColor.detailMatchColors.dividerColor!!
                    )
                }
            }
        }
    }
}

/**
 * Takes values already padded by the caller and lays out four value-over-label columns with colon
 * separators. Weights add up to 4.6 (four times 1 plus three times 0.2), so each value column gets
 * about 21.7% of the width and each colon about 4.3%.
 */
@Composable
fun showCountDown(
    days: String,
    hours: String,
    minutes: String,
    seconds: String
) {
    // Start arrangement has no visible effect here because every child is weighted and the Row is
    // fully shared.
    Row(
        modifier = Modifier.padding(top = spacings.countDownTop),
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = days,
                color = AppColors.current.countDownTextColor!!,
                style = typography.countDownValue
            )
            Text(
                text = stringResource(id = R.string.mc_days),
                color = AppColors.current.countDownTitleTextColor!!,
                style = typography.countDownLabel
            )
        }
        /**divider*/
        Column(
            modifier = Modifier.weight(0.2f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = ":",
                color = AppColors.current.countDownTextColor!!,
                style = typography.countDownValue
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = hours,
                color = AppColors.current.countDownTextColor!!,
                style = typography.countDownValue
            )
            Text(
                text = stringResource(id = R.string.mc_hours),
                color = AppColors.current.countDownTitleTextColor!!,
                style = typography.countDownLabel
            )
        }
        /**divider*/
        Column(
            modifier = Modifier.weight(0.2f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = ":",
                color = AppColors.current.countDownTextColor!!,
                style = typography.countDownValue
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = minutes,
                color = AppColors.current.countDownTextColor!!,
                style = typography.countDownValue
            )
            Text(
                text = stringResource(id = R.string.mc_minutes),
                color = AppColors.current.countDownTitleTextColor!!,
                style = typography.countDownLabel
            )
        }
        /**divider*/
        Column(
            modifier = Modifier.weight(0.2f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = ":",
                color = AppColors.current.countDownTextColor!!,
                style = typography.countDownValue
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = seconds,
                color = AppColors.current.countDownTextColor!!,
                style = typography.countDownValue
            )
            Text(
                text = stringResource(id = R.string.mc_seconds),
                color = AppColors.current.countDownTitleTextColor!!,
                style = typography.countDownLabel
            )
        }
    }
}

// Date row with a calendar icon in front of the formatted match date.
@Composable
fun ShowGameDateWithIcon(
    match: RugbyMatch
) {
    Row(
        modifier = Modifier
            .padding(top = spacings.spacingMedium)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Read once and used only for the icon; the date text takes the separate calendar text
        // color.
        val iconColor = AppColors.colors.calendarIconColor!!
        // Padding is applied after size, so it sits inside the 18dp box and shrinks the drawn
        // glyph by spacingSmall instead of adding space beside it.
        Icon(
            painter = painterResource(id = getIconResourceId("calendar", objectStyle.iconType)),
            contentDescription = "Calendar",
            modifier = Modifier
                .size(18.dp)
                .padding(end = spacings.spacingSmall),
            tint = iconColor
        )

        // Formats match.date, not match.time, so this row can show a date even when the kick-off
        // time is empty.
        val dateText = DateFormatter.formatWeekdayDate(match.date)
        TextTemplatePeltaVio(
            text = dateText,
            style = typography.labelStyle,
            color = AppColors.colors.calendarTextColor!!,
            textAlign = TextAlign.Center
        )
    }
}

// Top bar with an optional back button and the competition and round headers.
@Composable
fun ShowHeaderTopBar(
    match: RugbyMatch,
    showBackButton: Boolean,
    onBack: (() -> Unit),
    hideBackButton: Boolean
) {
    // A Box lets the back button overlap the header row instead of taking horizontal space from
    // it. The centered texts therefore stay centered on the full width whether or not the button
    // is shown.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
    ) {
        // The button appears only when showBackButton is true and hideBackButton is false;
        // hideBackButton wins if both are true.
        if (hideBackButton.not() && showBackButton) {
            IconButton(
                onClick = onBack
            ) {
                // The tint is fixed black, not a theme color, so it does not follow theme color
                // changes.
                Icon(
                    painter = painterResource(id = getIconResourceId("back_button", objectStyle.iconType)),
                    contentDescription = "Back",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Black
                )
            }
        }

        // Competition and round headers centred with a divider between them
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Competition name (centered part of the header)
            val competitionText = match.competition?.name?.uppercase() ?: ""
            // Kotlin's uppercase() without arguments is locale-invariant, like the explicit
            // Locale.ROOT call elsewhere in this file. A null competition or name gives an empty
            // text, while the divider is still drawn.
            TextTemplatePeltaVio(
                text = competitionText,
                style = typography.labelStyle,
                color = AppColors.colors.headerTextColor!!
            )

            // Divider between competition and round
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = spacings.spacingMedium)
                    .height(spacings.spacingLarge),
                color = AppColors.colors.dividerColor!!
            )

            // Round header (non-empty name preferred, shortName fallback; aligned to center)
            val roundName = match.gameweek?.name?.takeIf { it.isNotEmpty() } ?: match.gameweek?.shortName ?: ""
            // Example: name "" with shortName "R5" shows "R5"; name "Round 5" shows "ROUND 5".
            // Only the full name is checked for emptiness; an empty shortName passes through as an
            // empty string.
            TextTemplatePeltaVio(
                text = roundName.uppercase(),
                style = typography.labelStyle,
                color = AppColors.colors.headerTextColor!!,
                textAlign = TextAlign.Center
            )
        }
    }
}

/*
 * Composables that draw the header of the rugby match center.
 */
object MatchHeaderDrawer {

    /**
     * Mirrored twin of displayGoalPlayers: name first at the start, then minutes aligned to the
     * start. Both use the same IntrinsicSize.Max trick to keep the name level with the first line
     * of minutes.
     */
    @Composable
    fun displayGoalPlayersAway(
        player: RugbyLineupPlayer,
        events: List<RugbyEventsData>,
        modifier: Modifier,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
            ) {
                scorerAway(player.nickname)
            }
            // Same spacing value as the home row, read through a different theme accessor.
            Spacer(Modifier.width(AppTheme.spacings.size20))
            Column(
                modifier = modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                // false aligns the minutes to the start, next to the name on their left.
                goalsEventsDrawer(events, false)
            }
        }
    }

    /**
     * Shows the two scores as side-by-side cards, each with its own theme background and the same
     * text color and corner radius. SpaceEvenly spreads equal free space around both cards. Both
     * live and finished matches use this view.
     */
    @Composable
    fun displayResultLivePostMatch(match: RugbyMatch) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Home score card
                val homeShape = RoundedCornerShape(getObjectStyle().corner.radiusSize)
                val homeColors = CardDefaults.cardColors(containerColor = AppColors.detailMatchColors.homeScoreBgColor!!)
                CustomCard(Modifier.padding(top = 10.dp), homeColors, homeShape, false) {
                    Text(
                        text = (match.homeScore).toString(),
                        modifier = Modifier
                            .background(Color.Transparent)
                            .padding(15.5.dp, 8.dp),
                        color = AppColors.detailMatchColors.scoreTextColor!!,
                        style = AppTheme.typography.title40,
                    )
                }
                // Away score card
                val awayShape = RoundedCornerShape(getObjectStyle().corner.radiusSize)
                val awayColors = CardDefaults.cardColors(containerColor = AppColors.detailMatchColors.awayScoreBgColor!!)
                CustomCard(Modifier.padding(top = 10.dp), awayColors, awayShape, false) {
                    Text(
                        text = (match.awayScore).toString(),
                        modifier = Modifier
                            .background(Color.Transparent)
                            .padding(15.5.dp, 8.dp),
                        color = AppColors.detailMatchColors.scoreTextColor!!,
                        style = AppTheme.typography.title40,
                    )
                }
            }
        }
    }

    /**
     * Draws a team's shield and short name in a centered column. The shield is clickable only when
     * team.isClickable is set; a tap calls onTeamClick with the team id and the competition id
     * passed in.
     */
    @Composable
    fun DisplayTeam(team: RugbyTeamMatch, competitionId: String, onTeamClick: (String, String) -> Unit) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = getSpacings().top), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // The resolved small wallpaper image is preferred; if it resolves to an empty string,
            // the team's shield field is used instead.
            val shieldUrl = team.image.resolveImageUrl(WallpaperSize.SMALL).ifEmpty { team.shield }
            val placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()

            ImageLoaderUtils.loadGifImage(
                url = shieldUrl,
                modifier = Modifier.size(56.dp)
                    .clickable(team.isClickable) { onTeamClick(team.id, competitionId) },
                contentScale = ContentScale.Fit,
                placeholder = placeholder
            )
            // Prefers the acronym. An empty acronym falls back to the short name, and both empty
            // yield an empty label. The text may take two lines before it is cut with an ellipsis.
            val showName = team.nameFor(TeamNameLength.ACRONYM).ifEmpty { team.nameFor(TeamNameLength.SHORT).takeIf { it.isNotEmpty() } ?: "" }
            Text(text = showName, color = ColorLocals.LocalColors.current.teamTextColor!!, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2, style = getTypography().text10bUppercase)
        }
    }

    @Composable
    fun DisplayTimePreviewMatch(match: RugbyMatch) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Kick-off card for matches that have not started, with the theme's border radius and
            // score background.
            CustomCard.customCard(
                Modifier.padding(top = 10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = ColorLocals.LocalColors.current.scoreBgColor!!
                ), shape = RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.radius()),
                false
            ) {
                // Three outcomes: empty time shows the placeholder "- - : - -"; a parsable time
                // shows the formatted clock time; a non-empty time that fails to parse shows an
                // empty string.
                val displayTime = if (match.time.isNotEmpty()) {
                    val date = DateFormatter.parseUtcDate(match.time)
                    date?.let { DateFormatter.formatTime(it) } ?: ""
                } else "- - : - -"
                Text(text = displayTime, Modifier.background(Color.Transparent).padding(horizontal = 9.5.dp, vertical = 5.dp),
                    color = ColorLocals.LocalColors.current.scoreTextColor!!, style = AppTheme.LocalTypography.current.title40)
            }
        }
    }

    /**
     * Picks the middle-column view from the period type. A null period is passed on as an empty
     * string.
     */
    @Composable
    fun DisplayTimeResultMatch(match: RugbyMatch) {
        val periodType = match.period?.type ?: ""
        // Branch order matters: the predicates are tested top to bottom, and the first match wins.
        // Any type that is none of not-started, cancelled or postponed, live, or finished renders
        // nothing; every finished type falls through to the score cards.
        when {
            isNotStartedStatus(periodType) -> DisplayTimePreviewMatch(match)
            isCancelledOrPostponed(periodType) -> {
                // The error chip is wrapped in a Box only to add the section's top padding.
                Box(Modifier.padding(top = getSpacings().sectionTop)) {
                    displayErrorMatchWithBackground(
                        getStatusText(match.period?.type ?: ""),
                        ui.theme.getColors().error.chipBackground
                    )
                }
            }

            isLiveStatus(periodType) -> displayResultLivePostMatch(match)
            !isFinishedStatus(periodType) -> {}
            else ->  displayResultLivePostMatch(match)

        }
    }

    /**
     * Lays out home team, center column and away team with weights 1, 0.8 and 1. The center
     * therefore gets 0.8/2.8, about 28.6% of the width, and each team about 35.7%. A missing team
     * leaves its weighted Box empty, so the center column does not shift.
     */
    @Composable
    fun showMiddleContent(
        match: RugbyMatch,
        countdownEnabled: Boolean,
        modifier: Modifier = Modifier,
        onTeamClick: (teamId: String, competitionId: String) -> Unit,
    ) {
    Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      Box(modifier = Modifier.weight(1f)) {
        match.homeTeam?.let {
          DisplayTeam(it, match.competition?.id ?: "", onTeamClick)
        }
      }
      Column(
        modifier = Modifier.weight(0.8f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
      ) {
        DisplayTimeResultMatch(match)

        // The half-time chip appears only when halftimeScore is non-null and non-empty; for
        // example, "12-7" becomes "HT: 12-7". Its click handler does nothing.
        match.halftimeScore?.takeIf { it.isNotEmpty() }?.let { score ->
          val scoreChipLabel = "HT: $score"
          GenericChip(
            onClickChip = {},
            textChip = scoreChipLabel,
            backgroundUnselected = AppColors.detailMatchColors.scoreBgColor!!,
            contentUnselected = AppColors.detailMatchColors.scoreTextColor!!,
            textStyleUnselected = getTypography().text10bUppercase,
            paddingHorizontal = getSpacings().spacingSmall,
            paddingVertical = getSpacings().spacingSmall,
            selected = false
          )
        }

        val periodStatus = match.period?.type ?: ""
        if (isNotStartedStatus(periodStatus)) {
          // The initial value is parsed from match.time only. remember has no key, so a later
          // recomposition with another match keeps the old value until the loop below writes a new
          // one. A null result hides the countdown.
          var remaining by remember { mutableStateOf(DateFormatter.parseDuration(match.time)) }

          // Le décompte n'est rafraîchi chaque seconde que si countdownEnabled est faux
          if (!countdownEnabled) {
            // Keyed on Unit, so the loop starts once when this branch enters composition and is
            // cancelled when it leaves, for example when the period type stops counting as not
            // started. The first delay means the first refresh comes one second after the initial
            // value.
            LaunchedEffect(Unit) {
              delay(1000L)
              // Each tick recomputes the remaining time from match.time and falls back to
              // match.date when the time is empty. If both are empty, remaining becomes null and
              // the countdown disappears.
              while (true) {
                remaining =
                  match.time.takeIf { timeStr -> timeStr.isNotEmpty() }
                    ?.let { timeStr -> DateFormatter.parseDuration(timeStr) }
                    ?: match.date.takeIf { dateStr -> dateStr.isNotEmpty() }
                      ?.let { dateStr ->
                        DateFormatter.parseDuration(dateStr)
                      }
                delay(1000L)
              }
            }
          }

          remaining?.let { dur ->
            if (dur.isNegative) { // cache le countdown s'il est passé
            } else {
              // Splits the Duration into calendar-style parts by subtracting each larger unit
              // before reading the next. Example: 93,784 seconds gives days 1, then hours 2, then
              // minutes 3, then seconds 4.
              val days = dur.toDays()
              val hours = dur.minusDays(days).toHours()
              val minutes = dur.minusDays(days).minusHours(hours).toMinutes()
              // Duration.seconds is the whole-second count, so any fraction of a second is
              // dropped.
              val seconds = dur.minusDays(days).minusHours(hours).minusMinutes(minutes).seconds

              // padStart pads only up to two characters; 5 becomes "05", while 120 days stays
              // "120". A zero duration is not negative, so it shows "00" in every field.
              val d = "$days".padStart(2, '0')
              val h = "$hours".padStart(2, '0')
              val m = "$minutes".padStart(2, '0')
              val s = "$seconds".padStart(2, '0')

              showCountDown(d, h, m, s)
            }
          }
        }// sinon on ne montre pas de countdown si le match est en cours ou terminé
      }
      Box(modifier = Modifier.weight(1f)) {
        match.awayTeam?.let {
          DisplayTeam(it, match.competition?.id ?: "", onTeamClick)
        }
      }
    }
  }

  /**
   * Shows the main referee's name next to a whistle icon, centered on its row. A missing referees
   * object, referee or name all show "-".
   */
  @Composable
  fun showReferee(referees: RugbyReferees?) {
    val mainRefereeAbbr = referees?.referee?.name ?: "-"


    // Affichage dans une ligne Row
    Row(
      modifier = Modifier
        .padding(top = getSpacings().spacingMedium)
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {

      // The icon set follows the theme's iconType, like the other icons in this header.
      val iconName = IconUtils.getIconResourceId("whistle", getObjectStyle().iconType)
      Icon(
        painter = painterResource(iconName),
        contentDescription = "Whistle",
        modifier = Modifier
          .size(18.dp)
          .padding(end = getSpacings().spacingSmall),
        tint = AppColors.detailMatchColors.refereeIconColor!!
      )
      // Texte avec le nom de l'arbitre
      Text(
        text = mainRefereeAbbr,
        color = AppColors.detailMatchColors.refereeTextColor!!,
        style = getTypography().button10
      )
    }
  }
}
