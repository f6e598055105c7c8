/*
 * Draws the header of a rugby match screen in Jetpack Compose. RugbyMatchHeaderDrawer is the entry
 * point: it starts the view model's fetch for the match id, then reads per-match maps from
 * RugbyHeaderViewModel (team names, referee, broadcasters) and its events state. From the period
 * type and the showMiddleDetails flag it picks which blocks to compose. The middle row comes from
 * showMiddleContent, which places two DisplayTeam columns around the score and period label; each
 * column picks a crest, initials or placeholder from whether the team id and name are set. Private
 * helpers draw the referee line, a pre-match countdown, a compact score strip and per-player
 * scoring events, and the outer box tells a callback when the header leaves or re-enters the area
 * above the root's top edge.
 */
package rugby.peltavio.header

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ui.theme.Theme
import ui.theme.colors.match.MatchColor
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import androidx.hilt.navigation.compose.hiltViewModel
import app.broadcasters.ShowMatchBroadcasters
import app.football.model.Image
import app.football.model.WallpaperSize
import app.mapping2.DateFormatter
import app.navigation4.resolveImageUrl
import app.rugby.RugbyEventsData
import app.rugby.RugbyMatch
import app.rugby.RugbyReferees
import app.rugby.RugbyTeamMatch
import app.rugby.isCancelledOrPostponed
import app.rugby.isFinishedStatus
import app.rugby.isLiveStatus
import app.rugby.isNotStartedStatus
import app.rugby2.RugbyLineupPlayer
import app.rugby.RugbyEventCode
import app.ui.utils.ShowBiColorBackgroundPeltaVio
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import forms.backgroundColor
import app.ui.components.GenericButton
import unnamed.ButtonColorsProvider
import com.weldaria.maker.common.R
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Single-line caption used for the competition, final and date labels; the default color uses a
 * non-null assertion, so callers that omit color need
 * MatchColor.detailMatchColors.competitionTextColor to be set, or the call throws.
 */
@Composable
fun TextTemplatePeltaVio(
    text: String,
    style : TextStyle = Theme.typography.text10bUppercase,
    modifier: Modifier = Modifier,
    color: Color = MatchColor.detailMatchColors.competitionTextColor!!,
    textAlign: TextAlign = TextAlign.Start
) {
    // maxLines = 1 with Ellipsis means a long label is cut to one line ending in an ellipsis
    // instead of wrapping and pushing the header taller.
    Text(
        modifier = modifier,
        text = text,
        style = style,
        color = color,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Renders one team column (crest, logo or initials, and uppercased name) and makes it clickable
 * only when the team has both an id and a name; a null team composes nothing because of the early
 * return.
 */
@Composable
fun DisplayTeam(
    team: RugbyTeamMatch?,
    color: String,
    onTeamClick: (teamId: String, teamName: String) -> Unit
) {
    // Handle null team data
    val currentTeam = team ?: return

    // The crest URL is resolved at MEDIUM wallpaper size and may be null; it is reused below as
    // the link logo, where null is replaced by an empty string.
    val imageTeam = currentTeam.image.resolveImageUrl(
        size = WallpaperSize.MEDIUM
    )
    // True only when both id and name are non-null and empty; a null id or null name makes this
    // false, so that case does not trigger the unknown-crest state.
    val showUnknownCrestState = currentTeam.id?.isEmpty() == true && currentTeam.name?.isEmpty() == true
    // The link data carries the logo as a non-null string; the logo calls below convert an empty
    // logo back to null with takeIf, so an image with no URL reaches TeamLogoTeam as null rather
    // than "".
    val headerLinkTeam = MatchHeaderLinkSlottrackBuilder.createLinkMatchData(
        team = currentTeam,
        teamLink = null,
        teamLogo = imageTeam ?: ""
    )

    // 8 / 8.5f is Int divided by Float, about 0.94, so each team column is slightly taller than it
    // is wide.
    Column(
        modifier = Modifier
            .aspectRatio(8 / 8.5f)
            .padding(vertical = 4.dp)
            .headerTraceClickWhen(currentTeam.id?.isNotEmpty() == true && currentTeam.name?.isNotEmpty() == true) {
                // The guard above already requires a non-empty id and name, so the empty-string
                // fallbacks here only satisfy the nullable types.
                onTeamClick(currentTeam.id ?: "", currentTeam.name ?: "")
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        ScoreImage(
            imageUrl = imageTeam,
            showUnknownCrestState = showUnknownCrestState,
            modifier = Modifier
                .weight(1f),
            headerLinkTeam = headerLinkTeam
        )

        // Logo choice: no id but a name gives a logo with the name's initials; no id and no name
        // gives the "?" placeholder; any id gives the normal logo. The first and last branches
        // make the same call.
        if (currentTeam.id.isNullOrEmpty()) {
            if (currentTeam.name?.isNotEmpty() == true) {
                // Initials are the first two letters of the uppercased name, e.g. "Leinster" gives
                // "LE"; the isNullOrEmpty check inside take is only reached for a non-null name,
                // and take(2) on a one-letter name returns just that letter.
                TeamLogoTeam(
                    imageUrl = headerLinkTeam.teamLogo
                        .takeIf { it.isNotEmpty() },
                    teamName = currentTeam.name.orEmpty(),
                    contentDescription = currentTeam.name.orEmpty(),
                    teamInitials = currentTeam.name
                        ?.uppercase()
                        ?.take(if (currentTeam.name.isNullOrEmpty()) 1 else 2),
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // Reached only when the id is null or empty and the name is null or empty, so
                // there is nothing to build initials from.
                ShowEmptyLogoTeam(
                    modifier = Modifier.fillMaxSize(),
                    teamName = "?"
                )
            }
        } else {
            TeamLogoTeam(
                imageUrl = headerLinkTeam.teamLogo
                    .takeIf { it.isNotEmpty() },
                teamName = currentTeam.name.orEmpty(),
                contentDescription = currentTeam.name.orEmpty(),
                teamInitials = currentTeam.name
                    ?.uppercase()
                    ?.take(if (currentTeam.name.isNullOrEmpty()) 1 else 2),
                modifier = Modifier.fillMaxSize()
            )
        }

        // color is parsed with toColorInt, which throws on a string it cannot parse; callers pass
        // the team's colorAccent or "#000000". Locale.ROOT keeps uppercasing independent of the
        // device language.
        CustomText(
            text = currentTeam.name?.uppercase(Locale.ROOT) ?: "",
            textAlign = TextAlign.Center,
            color = Color(color.toColorInt()),
            style = Theme.typography.eventNormal,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
        )
    }
}

/**
 * Thin wrapper that passes the crest to TraceImageLoaderWrapperBox with an empty content
 * description, with the weight modifier supplied by DisplayTeam.
 */
@Composable
private fun ScoreImage(
    imageUrl: String?,
    showUnknownCrestState: Boolean,
    modifier: Modifier,
    headerLinkTeam: RugbyMatch.HeaderLinkMatchTeam
) {
    TraceImageLoaderWrapperBox(
        image = imageUrl,
        contentDescription = "",
        headerLinkTeam = headerLinkTeam,
        showUnknownCrestState = showUnknownCrestState,
        modifier = modifier
    )
}

/**
 * Shows the referee as three single-line texts: label, colon, formatted name. A null referee is
 * wrapped as an empty list, so the formatter receives no entries instead of null.
 */
@Composable
private fun showReferee(referee: RugbyReferees?) {
    // formatReferee takes a list and a role; REFEREE selects how the single referee entry is
    // formatted.
    val refereeFormatted = DateFormatter.formatReferee(
        coachList = listOfNotNull(referee),
        role = RugbyRolesConstants.REFEREE
    )

    Row {
        CustomText(
            text = stringResource(R.string.referee),
            color = Color.Black,
            style = Theme.typography.eventNormal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        CustomText(
            text = ":",
            color = Color.Black,
            style = Theme.typography.eventNormal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        CustomText(
            text = refereeFormatted,
            color = Color.Black,
            style = Theme.typography.eventNormal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Middle row: home team, then the score and period label, then the away team. showDetails switches
 * both the period label set and the score weight.
 */
@Composable
private fun showMiddleContent(
    match: RugbyMatch?,
    showDetails: Boolean,
    onTeamClick: (String, String) -> Unit
) {
    val homeTeam = match?.homeTeam
    val awayTeam = match?.awayTeam
    // labels maps a period type to a string resource; the detailed view uses the full set, the
    // normal view the compact one.
    val labels = if (showDetails) PeriodCodes.labels else PeriodCodes.labelsCompact
    val period = match?.period

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.spacings.size10),
        horizontalArrangement = Arrangement.Center
    ) {
        // A team with no colorAccent falls back to black, which DisplayTeam can parse.
        DisplayTeam(
            team = homeTeam,
            color = homeTeam?.colorAccent ?: "#000000",
            onTeamClick = onTeamClick
        )

        // IntrinsicSize.Max sizes this column to its widest child, so the score and period label
        // share one width, and the 35.dp side padding keeps the team columns apart.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .padding(horizontal = 35.dp)
        ) {
            // A missing score shows as 0, e.g. homeScore 17 with a null awayScore gives "17 - 0".
            CustomText(
                text = "${match?.homeScore ?: 0} - ${match?.awayScore ?: 0}",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = if (showDetails) {
                    // Only the detailed view bolds the score; the normal view keeps the style's
                    // own weight.
                    Theme.typography.matchScoreBigger.copy(fontWeight = FontWeight.Bold)
                } else {
                    Theme.typography.matchScoreBigger
                }
            )
            // A null period or a type missing from labels takes the getOrElse fallback resource,
            // so stringResource always gets a resource id.
            CustomText(
                text = stringResource(labels.getOrElse(period?.type ?: "") { App.resId("XXX") }),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = Theme.typography.eventNormal.copy(fontWeight = FontWeight.Bold)
            )
        }

        DisplayTeam(
            team = awayTeam,
            color = awayTeam?.colorAccent ?: "#000000",
            onTeamClick = onTeamClick
        )
    }
}

/**
 * Pre-match block: an icon, a countdown to the kickoff time and the start time text. time is read
 * as epoch milliseconds in a string.
 */
@Composable
private fun DisplayTimePreviewMatch(startTime: String, time: String?) {
    // Starts empty and is filled by the effect below; remember keeps the value across
    // recompositions.
    val countdown = remember { mutableStateOf("") }

    // Timer logic for countdown
    LaunchedEffect(time) {
        // Keyed on time, so a new kickoff value cancels this loop and starts a fresh one; it ticks
        // once a second until the target has passed.
        while (true) {
            val now = System.currentTimeMillis()
            // A null or non-numeric time gives a difference of 0, which goes straight to the
            // "00:00:00" branch and ends the loop on the first pass.
            val diff = time?.toLongOrNull()?.minus(now) ?: 0L
            if (diff > 0) {
                // Worked example: diff = 3,723,000 ms gives hours 1, minutes 62 % 60 = 2, seconds
                // 3723 % 60 = 3, formatted as "01:02:03".
                val hours = (diff / 3600000) % 24
                val minutes = (diff / 60000) % 60
                val seconds = (diff / 1000) % 60
                countdown.value = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                countdown.value = "00:00:00"
                break // Stop the loop when time reaches zero
            }
            // The one-second delay suspends instead of blocking, and the effect is cancelled when
            // this composable leaves the composition.
            delay(1000)
        }
    }

    // Layout
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.spacings.size10),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Fully qualified because app.football.model.Image is also imported and would otherwise
        // clash with the Compose Image composable.
        androidx.compose.foundation.Image(
            painter = painterResource(id = R.drawable.center_match),
            contentDescription = stringResource(R.string.content_description_center_match),
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(60.dp)
        )
        Spacer(modifier = Modifier.height(Theme.spacings.size5))
        CustomText(
            text = countdown.value,
            color = Color.Black,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = Theme.typography.matchScoreBigger
        )
        CustomText(
            text = startTime.uppercase(Locale.ROOT),
            color = Color.Black,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = Theme.typography.eventNormal
        )
    }
}

/**
 * Compact score strip: home short name, bordered score, away short name, using weights 0.35, 0.3
 * and 0.35, which sum to 1 across the row.
 */
@Composable
private fun DisplayResultLivePostMatch(match: RugbyMatch?) {
    return Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 4.dp
            )
    ) {
        Box(
            modifier = Modifier.weight(0.35f),
            contentAlignment = Alignment.Center
        ) {
            // No fallback here: with a null match or short name, the string template gives the
            // text "null".
            CustomText(
                text = "${match?.homeTeam?.shortName}",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = Theme.typography.eventNormal
            )
        }
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.weight(0.3f)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(0.5.dp, Color.Black)
            ) {
                // Unlike showMiddleContent, scores have no 0 default, so a null score comes out as
                // "null" in the template.
                CustomText(
                    text = "${match?.homeScore} - ${match?.awayScore}",
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = Theme.typography.eventNormal
                )
            }
        }
        Box(
            modifier = Modifier.weight(0.35f),
            contentAlignment = Alignment.Center
        ) {
            CustomText(
                text = "${match?.awayTeam?.shortName}",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = Theme.typography.eventNormal
            )
        }
    }
}

/**
 * Shows the first scoring event of one home lineup player, taken from the whole event list.
 */
@Composable
private fun DisplayGoalPlayers(
    lineupPlayer: RugbyLineupPlayer,
    events: List<RugbyEventsData>?
) {
    // 1. PRE-COMPUTE events once
    val playerEventsByStat: Map<String, List<RugbyEventsData>> = events
        ?.flatMap { event ->
            listOfNotNull(event.player).map { player -> player.id to event }
        }
        ?.groupBy({ it.first }, { it.second })
        .orEmpty()

    // 2. Safe list to avoid multiple null-check crashes
    val players = listOf(lineupPlayer)

    Column(
        modifier = Modifier.padding(start = Theme.spacings.size10)
    ) {
        // The list holds only lineupPlayer, so the loop runs once; return@forEach only ends that
        // one pass.
        players.forEach { player ->
            // 3. SAFE LOOKUP + NULL SAFETY
            val playerEvents = playerEventsByStat[player.id]

            // Nothing is drawn when the player has no events, leaving an empty padded column.
            if (!playerEvents.isNullOrEmpty()) {
                DisplaySinglePlayerSubstitute(player.name, playerEvents)
                return@forEach
            }
        }
    }
}

/**
 * Same lookup as DisplayGoalPlayers for an away lineup player: events are grouped by player id and
 * the player's first event is shown.
 */
@Composable
private fun DisplayGoalPlayersAway(
    lineupPlayer: RugbyLineupPlayer,
    events: List<RugbyEventsData>?
) {
    // 1. PRE-COMPUTE events once
    val playerEventsByStat: Map<String, List<RugbyEventsData>> = events
        ?.flatMap { event ->
            listOfNotNull(event.player).map { player -> player.id to event }
        }
        ?.groupBy({ it.first }, { it.second })
        .orEmpty()

    // 2. Safe list to avoid multiple null-check crashes
    val players = listOf(lineupPlayer)

    Column(
        modifier = Modifier.padding(start = Theme.spacings.size10)
    ) {
        // One pass over the single lineup player; return@forEach ends only that pass.
        players.forEach { player ->
            // 3. SAFE LOOKUP + NULL SAFETY
            val playerEvents = playerEventsByStat[player.id]

            if (!playerEvents.isNullOrEmpty()) {
                DisplaySinglePlayerSubstitute(player.name, playerEvents)
                return@forEach
            }
        }
    }
}

// === Sub-functions ===

@Composable
private fun DisplaySinglePlayerSubstitute(
    playerName: String?,
    events: List<RugbyEventsData>?
) {
    // A null or empty events list leaves the column empty.
    Column {
        // Only the first event found for the player is shown
        events?.firstOrNull()?.let { event ->
            DisplayEventHeader(event, playerName)
        }
    }
}

/**
 * One event line: a small icon, the player name and "type - time" in a smaller font.
 */
@Composable
private fun DisplayEventHeader(
    event: RugbyEventsData?,
    playerName: String?
) {
    Row {
        Icon(
            painter = painterResource(id = R.drawable.ic_football),
            contentDescription = "",
            tint = Color.Unspecified,
            modifier = Modifier.size(Theme.spacings.size5)
        )

        // A null playerName appears as "null" through the template.
        CustomText(
            text = " : $playerName ",
            color = Color.Black,
            style = Theme.typography.eventAssist
        )

        // e.g. a type named TRY at relativeTime 23 gives "TRY - 23 ' "; the let leaves displayText
        // null only for a null event, and the template would then print "null".
        val displayText = event?.let { event ->
            "${event.type?.name} - ${event.relativeTime} ' "
        }

        CustomText(
            text = "$displayText  ",
            color = Color.Black,
            style = Theme.typography.eventAssist.copy(fontSize = 7.sp)
        )
    }
}

/**
 * Full match header. It draws a background image or a two-color fallback, then a column whose
 * blocks depend on the period type (finished, not started, live, cancelled or postponed) and on
 * showMiddleDetails. Data that arrives later is read from per-match maps in the view model on each
 * recomposition.
 */
@Composable
fun RugbyMatchHeaderDrawer(
    match: RugbyMatch,
    viewModel: RugbyHeaderViewModel = hiltViewModel(),
    header: Image? = null,
    showOverlay: Boolean = false,
    accessibilityColor: String,
    modifier: Modifier = Modifier,
    showLeagueName: Boolean,
    showMiddleDetails: Boolean = false,
    showDetailedVenue: Boolean = false,
    onBack: () -> Unit,
    onStadiumClick: (stadiumId: String) -> Unit,
    onTeamClick: (teamId: String, teamName: String) -> Unit,
    onMatchClick: ((RugbyMatch) -> Unit)? = null,
    onMatchHeaderVisible: ((Boolean) -> Unit)? = null,
) {
    // Trigger the fetch for this match
    LaunchedEffect(match.id) {
        // Keyed on match.id, so the fetch reruns only when a different match is shown, not on
        // every recomposition, and is cancelled if the header leaves the composition.
        MatchHeaderDrawerSuspend(viewModel, match, showDetailedVenue)
    }

    // Events data of the current UI state
    val eventsMatch = viewModel.uiState.value.eventsMatch

    // Header position and visibility, reported to onMatchHeaderVisible when it scrolls out of or back into view
    var scrollOffset by remember { mutableStateOf(0f) }
    // These three values live across recompositions; isHeaderHidden lets the callback fire only on
    // a change, not on every layout pass.
    var headerHeight by remember { mutableStateOf(0f) }
    var isHeaderHidden by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .onGloballyPositioned { coordinates ->
                scrollOffset = coordinates.localToRoot(Offset.Zero).y
                headerHeight = coordinates.size.height.toFloat()

                // Example: top at -300 with height 250 gives -50, so the whole header is above the
                // root, and the callback gets true once; back at -200 the sum is 50, and it gets
                // false once.
                if ((scrollOffset + headerHeight) < 0f && !isHeaderHidden) {
                    isHeaderHidden = true
                    onMatchHeaderVisible?.invoke(true)
                } else if ((scrollOffset + headerHeight) >= 0f && isHeaderHidden) {
                    isHeaderHidden = false
                    onMatchHeaderVisible?.invoke(false)
                }
            }
    ) {
        // Only a non-null header with a non-null empty url shows the two-color background; a null
        // header or a null url takes the image branch, with the url falling back to an empty
        // string.
        if (header?.url?.isEmpty() == true) {
            ShowBiColorBackgroundPeltaVio()
        } else {
            // matchParentSize makes the image fill the box without setting its size, so the
            // header's height comes from the content column.
            Box(modifier = Modifier.matchParentSize()) {
                ImageLoaderUtils.loadGifImage(
                    url = header?.resolveImageUrl(WallpaperSize.LARGE) ?: "",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.getPlaceholderMatchBiColor()
                )
                // The overlay is a tinted layer over the image, under the text, and is added only
                // when showOverlay is set.
                if (showOverlay) {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .backgroundColor(MatchColor.detailMatchColors.overlayImageColor)
                    )
                }
            }
        }

        // Declared after the background in the Box, so it is drawn on top of the image and
        // overlay.
        Column(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
        ) {
            // showLeagueName decides whether the back button is shown, and the detailed view also
            // passes hideBackButton.
            ShowHeaderTopBar(
                match = match,
                showBackButton = showLeagueName,
                onBack = onBack,
                hideBackButton = showMiddleDetails,
            )

            // Names are stored per match id and stay null until getVenueIds fills them.
            val homeTeamName = viewModel.homeTeamNames[match.id]
            val awayTeamName = viewModel.awayTeamNames[match.id]

            ShowVenue(
                venueId = homeTeamName,
                venueName = awayTeamName,
                onStadiumClick = onStadiumClick,
            )

            // A match with no entry yet gives null, which showReferee formats from an empty list.
            val game = viewModel.matchGames[match.id]
            val date = match.date
            val period = match.period

            // Detailed view: referee unless finished, and a finished match shows its date only if
            // one is set. Normal view: date when finished, cancelled or postponed and the date is
            // set; otherwise the referee.
            if (showMiddleDetails) {
                if (!isFinishedStatus(period?.type.orEmpty())) {
                    showReferee(game)
                } else if (date.isNotEmpty()) {
                    ShowGameDateWithIcon(match)
                }
            } else {
                // normal view only
                if ((isFinishedStatus(period?.type.orEmpty()) || isCancelledOrPostponed(period?.type.orEmpty())) && date.isNotEmpty()) {
                    ShowGameDateWithIcon(match)
                } else {
                    showReferee(game)
                }
            }

            if (!showMiddleDetails) {
                // The normal view adds a large top gap here; the detailed view stays compact.
                Spacer(modifier = Modifier.padding(top = Theme.spacings.size80))
            }
            when {
                isFinishedStatus(period?.type.orEmpty()) -> {
                    TextTemplatePeltaVio(
                        text = stringResource(R.string.final_match),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                    )
                }
                // A not-started match shows its weekday date; dateTextColor is asserted non-null,
                // so it must be set in the match colors.
                isNotStartedStatus(period?.type.orEmpty()) -> {
                    TextTemplatePeltaVio(
                        modifier = Modifier
                            .padding(top = Theme.spacings.size30)
                            .fillMaxWidth(),
                        text = DateFormatter.formatWeekdayDate(date).uppercase(),
                        textAlign = TextAlign.Center,
                        color = MatchColor.detailMatchColors.dateTextColor!!,
                        style = Theme.typography.dateTextStyle
                    )
                }
                isLiveStatus(period?.type.orEmpty()) -> {
                    HeaderLiveMatch(
                        match = match
                    )
                }
            }

            showMiddleContent(
                match = match,
                showDetails = showMiddleDetails,
                onTeamClick = onTeamClick
            )

            // Scorers appear only in the normal view, for live or finished matches, and only when
            // both teams are present.
            if (!showMiddleDetails && ((isLiveStatus(period?.type.orEmpty())) || (isFinishedStatus(period?.type.orEmpty())))) {
                val homeTeam = match.homeTeam
                val awayTeam = match.awayTeam

                if (homeTeam != null && awayTeam != null) {
                    // Five event codes times two teams give ten filtered lists, each from the same
                    // event state, one per scorer slot of ScorerDrawer.
                    val scorerTryHome = RugbyHeaderViewModel.filterEventsByTeam(eventsMatch, homeTeam, match, RugbyEventCode.TRIES)
                    val scorerTryAway = RugbyHeaderViewModel.filterEventsByTeam(eventsMatch, awayTeam, match, RugbyEventCode.TRIES)
                    val scorerConvHome = RugbyHeaderViewModel.filterEventsByTeam(eventsMatch, homeTeam, match, RugbyEventCode.CONV)
                    val scorerConvAway = RugbyHeaderViewModel.filterEventsByTeam(eventsMatch, awayTeam, match, RugbyEventCode.CONV)
                    val scorerPensHome = RugbyHeaderViewModel.filterEventsByTeam(eventsMatch, homeTeam, match, RugbyEventCode.PENS)
                    val scorerPensAway = RugbyHeaderViewModel.filterEventsByTeam(eventsMatch, awayTeam, match, RugbyEventCode.PENS)
                    val scorerDropHome = RugbyHeaderViewModel.filterEventsByTeam(eventsMatch, homeTeam, match, RugbyEventCode.DROP)
                    val scorerDropAway = RugbyHeaderViewModel.filterEventsByTeam(eventsMatch, awayTeam, match, RugbyEventCode.DROP)
                    val scorerPTryHome = RugbyHeaderViewModel.filterEventsByTeam(eventsMatch, homeTeam, match, RugbyEventCode.PTRY)
                    val scorerPTryAway = RugbyHeaderViewModel.filterEventsByTeam(eventsMatch, awayTeam, match, RugbyEventCode.PTRY)

                    ScorerDrawer(
                        triesHome = scorerTryHome, triesAway = scorerTryAway,
                        convHome = scorerConvHome, convAway = scorerConvAway,
                        pensHome = scorerPensHome, pensAway = scorerPensAway,
                        dropHome = scorerDropHome, dropAway = scorerDropAway,
                        pTryHome = scorerPTryHome, pTryAway = scorerPTryAway
                    )
                }
            }

            // Attendance is shown only for a finished match with a non-empty attendance value.
            if (match.attendance.isNotEmpty()) {
                val periodType = match.period?.type ?: ""
                if (isFinishedStatus(periodType)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = Theme.spacings.size40),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        displayAttendance(match)
                    }
                }
            }

            // Null until the view model stores broadcasters for this match id, so the row stays
            // hidden until then.
            val broadcasterList = viewModel.broadcasters[match.id]

            if (broadcasterList != null) {
                // The logo type depends on the accessibility color, the current theme name and
                // whether a header image URL is set, so logos can match the chosen background.
                ShowMatchBroadcasters(
                    broadcasters = broadcasterList,
                    modifier = Modifier.padding(top = Theme.spacings.size30),
                    logoType = viewModel.resolveMatchColor(
                        accessibility = accessibilityColor,
                        theme = Theme.currentTheme.name,
                        header?.url?.isNotEmpty() == true
                    ))
            }

            // The Row is always composed, but only the detailed view puts the details button in
            // it, so the normal view gets an empty row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                if (showMiddleDetails) {
                    // With a null onMatchClick the button still shows, but a click does nothing.
                    GenericButton(
                        modifier = Modifier
                            .padding(Theme.spacings.size30)
                            .height(40.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ButtonColorsProvider.containerColor()
                        ),
                        onClick = {
                            onMatchClick?.invoke(match)
                        },
                        content = ComposableSingletons.detailsButtonLambda
                    )
                }
            }
        }
    }
}
