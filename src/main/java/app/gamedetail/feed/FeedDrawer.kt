/*
 * Renders a live feed of match comments for a given source. FeedDrawer asks the view model to load
 * comments when it enters composition and starts a polling loop that a lifecycle listener switches
 * on and off. It then picks what to show from the view model's state: a progress bar, an error
 * view with retry, an empty message, or the list. FeedDetail walks that list. It sends whistle and
 * lineup events to GeneralEventComment, which draws a centered banner, and every other event to
 * SpecificEventComment, which draws a row with time, icon, title and text. isGolComment is shared
 * by those rows to pick the goal colors.
 */
package app.gamedetail.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.effects.LifecycleListener
import app.either.Either
import app.error.ui.ErrorView
import app.error.ui.drawEmptyView
import app.match.Match
import app.ui.components.ProgressBarModule
import app.ui.utils.IconUtils
import comments.CommentsData
import comments.CommentsMatch
import comments.MatchEventType
import com.weldaria.maker.common.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import ui.theme.AppTheme
import unnamed.ColorHelper
import ui.theme.ThemeMode
import ui.theme.objectStyle

/**
 * Everything except the progress bar depends on match being non-null, so without a match the state
 * is loaded and polled but nothing from it is drawn, not even an error.
 */
@Composable
fun FeedDrawer(
    source: String,
    match: Match? = null,
    viewModel: FeedViewModel = hiltViewModel(),
) {
    // Keyed on Unit, this load runs once per entry into composition, so a different source passed
    // on recomposition does not trigger a new load here. The initial and retry loads pass true,
    // while the periodic reload passes false.
    LaunchedEffect(Unit) {
        viewModel.loadComments(true, source)
    }
    val commentsMatchState = viewModel.state.value.commentsMatch
    // Polling pauses while this flag is false, from ON_STOP, and goes on once ON_START sets it back
    // to true.
    val isComposableActive = remember { mutableStateOf(true) }
    // Kept in its own effect because refreshComments never returns, which would block any code
    // placed after it in the same coroutine.
    LaunchedEffect(Unit) { refreshComments(viewModel, source, isComposableActive) }
    // Only ON_STOP and ON_START change the flag; every other lifecycle event leaves it as it is.
    LifecycleListener(onNewEvent = { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            isComposableActive.value = false
        } else if (event == Lifecycle.Event.ON_START) {
            isComposableActive.value = true
        }
    })
    // This is an extra element, not an alternative to the content, so during a reload the bar and
    // the last loaded list can both be drawn.
    if (viewModel.state.value.loading) {
        ProgressBarModule()
    }
    if (match != null) {
        // A Left result shows the error, and its retry repeats the initial load with true.
        when (commentsMatchState) {
            is Either.Left -> ErrorView(
                onTryAgain = {
                    viewModel.loadComments(
                        true, source
                    )
                },
                error = commentsMatchState.leftValue,
            )
            is Either.Right -> {
                val commentsMatch = commentsMatchState.value
                // A Right holding null draws nothing. A non-null result with zero items shows the
                // empty message instead of FeedDetail.
                if (commentsMatch != null) {
                    if (commentsMatch.data.isNotEmpty()) {
                        FeedDetail(match, commentsMatch)
                    } else {
                        drawEmptyView(
                            stringResource(R.string.empty_content_msg),
                        )
                    }
                }
            }
        }
    }
}

// Reloads the comments every 40 seconds while the screen is active.
private suspend fun refreshComments(
    viewModel: FeedViewModel,
    source: String,
    isComposableActive: MutableState<Boolean>,
) {
    // The loop has no exit condition; it only stops when the coroutine is cancelled, which happens
    // at the delay call.
    while (true) {
        // The delay comes before the load, so the first periodic reload runs 40 seconds after
        // entering. The initial load comes from the first LaunchedEffect. While the flag is false
        // the loop keeps its rhythm but loads nothing; leaving composition cancels it.
        delay(40.seconds)
        if (isComposableActive.value) viewModel.loadComments(false, source)
    }
}

/**
 * Draws one element per comment in list order, each followed by a divider, including the last one.
 */
@Composable
fun FeedDetail(
    match: Match,
    comments: CommentsMatch,
){
    // A Spacer with no size takes its size from the padding alone: 8dp above plus 8dp below gives
    // a 16dp gap before the first comment.
    Spacer(modifier = Modifier.padding(vertical = 8.dp))
    comments.data.forEach() { dataItem ->
        when (dataItem.type.type) {
            // These start and end events show the comment's content text next to a whistle icon
            // from the current icon set.
            MatchEventType.START.type, MatchEventType.END_MATCH.type,
            MatchEventType.END_FIRST_HALF.type, MatchEventType.END_PRE_MATCH.type,
            MatchEventType.END_FIRST_EXTENSION_STOP.type, MatchEventType.END_FIRST_HALF_STOP.type,
            MatchEventType.END_EXTRA_FIRST_HALF.type, MatchEventType.END_EXTRA_SECOND_HALF.type,
            MatchEventType.END_PENALTY_SHOOTOUT.type, MatchEventType.END_SECOND_EXTENSION_STOP.type -> {
                GeneralEventComment(
                    IconUtils.getResourceId("whistle", objectStyle.iconSet),
                    dataItem.content,
                    dataItem.type.type.orEmpty(),
                    match,
                )
            }
            // Unlike the events above, the second-half end shows the type's name rather than the
            // comment content, using an empty string when the name is null.
            MatchEventType.END_SECOND_HALF.type -> {
                GeneralEventComment(
                    IconUtils.getResourceId("whistle", objectStyle.iconSet),
                    dataItem.type.name.orEmpty(),
                    dataItem.type.type.orEmpty(),
                    match,
                )
            }
            // Any type not listed in this when goes to SpecificEventComment, including
            // END_SECOND_HALF_STOP and POSTPONED, which that function also gives a whistle icon.
            MatchEventType.LINEUP.type -> {
                GeneralEventComment(
                    IconUtils.getResourceId("lineups", objectStyle.iconSet),
                    dataItem.content,
                    dataItem.type.type.orEmpty(),
                    match,
                )
            }
            else -> SpecificEventComment(dataItem)
        }
        Divider(color = AppTheme.LocalColors.current.onBackground.divider)
    }
}

/**
 * Draws a full-width, centered banner: a 20dp icon tinted with onSecondary followed by the text.
 * icon must be a valid drawable resource id, because painterResource loads it directly.
 */
@Composable
fun GeneralEventComment(
    icon: Int,
    textComment: String,
    type: String,
    match: Match,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(AppTheme.colors.onBackground.secondary)
            .padding(vertical = 24.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.padding(bottom = 10.dp),
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(20.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.onBackground.onSecondary)
            )
            Text(
                text = textComment,
                textAlign = TextAlign.Center,
                color = ColorHelper.textColor(),
                style = AppTheme.typography.heading,
            )
        }
    }
}

/**
 * The row has two weighted columns, 0.2 and 1. That gives the time and icon column 0.2/1.2, about
 * one sixth of the width, and the title and text column the rest.
 */
@Composable
fun SpecificEventComment(
    comment: CommentsData,
) {
    // Goal, own goal and penalty goal comments get the primary background; every other type uses
    // the tertiary accent.
    val bgColor = if (isGolComment(comment)) {
        AppTheme.LocalColors.current.background.primary
    } else {
        AppTheme.LocalColors.current.tertiary.accent
    }
    Row(modifier = Modifier.fillMaxWidth().background(bgColor)) {
        val isTinted = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp)
                .weight(0.2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = comment.time,
                color = if (isGolComment(comment)) {
                    AppTheme.colors.background.onPrimary
                } else {
                    AppTheme.colors.tertiary.onSecondary
                },
                style = AppTheme.typography.label,
            )
            val setIsTinted: (Boolean) -> Unit = { boolean: Boolean ->
                isTinted.value = boolean
            }
            // Card, retired-player and substitution events use fixed drawables drawn in their own
            // colors. The icons looked up by name in the current icon set are tinted instead.
            val iconId = when (comment.type.type) {
                MatchEventType.SECOND_YELLOW_CARD.type -> {
                    setIsTinted(false)
                    R.drawable.double_card
                }
                MatchEventType.YELLOW_CARD.type -> {
                    setIsTinted(false)
                    R.drawable.yellow_card
                }
                MatchEventType.PLAYER_RETIRED.type -> {
                    setIsTinted(false)
                    R.drawable.player_retired
                }
                MatchEventType.RED_CARD.type -> {
                    setIsTinted(false)
                    R.drawable.red_card
                }
                MatchEventType.START.type,
                MatchEventType.END_SECOND_HALF.type, MatchEventType.END_FIRST_HALF.type,
                MatchEventType.END_PRE_MATCH.type, MatchEventType.END_FIRST_EXTENSION_STOP.type,
                MatchEventType.END_FIRST_HALF_STOP.type, MatchEventType.END_EXTRA_FIRST_HALF.type,
                MatchEventType.POSTPONED.type, MatchEventType.END_EXTRA_SECOND_HALF.type,
                MatchEventType.PENALTY_MISS.type, MatchEventType.CONTENTIOUS_REFEREE_DECISIONS.type,
                MatchEventType.END_PENALTY_SHOOTOUT.type, MatchEventType.END_SECOND_EXTENSION_STOP.type,
                MatchEventType.DELETED_AFTER_REVIEW.type, MatchEventType.END_SECOND_HALF_STOP.type,
                MatchEventType.END_MATCH.type, MatchEventType.FREE_KICK_WON.type,
                MatchEventType.FREE_KICK_LOST.type, MatchEventType.PENALTY_WON.type,
                MatchEventType.PENALTY_LOST.type, MatchEventType.VAR_CANCELLED_GOAL.type -> {
                    setIsTinted(true)
                    IconUtils.getResourceId("whistle", objectStyle.iconSet)
                }
                MatchEventType.OFFSIDE.type -> {
                    setIsTinted(true)
                    IconUtils.getResourceId("offside", objectStyle.iconSet)
                }
                MatchEventType.MISS.type, MatchEventType.POST.type -> {
                    setIsTinted(true)
                    IconUtils.getResourceId("missed_comment", objectStyle.iconSet)
                }
                MatchEventType.SUBSTITUTION.type -> {
                    setIsTinted(false)
                    R.drawable.substitution
                }
                MatchEventType.OWN_GOAL.type -> {
                    setIsTinted(true)
                    // The own-goal icon file name depends on the current theme, and so does its
                    // tint, which is chosen below.
                    IconUtils.getResourceId(IconUtils.getThemeIconFileName(ui.theme.currentTheme), objectStyle.iconSet)
                }
                MatchEventType.GOL.type, MatchEventType.PENALTY_GOAL.type -> {
                    setIsTinted(true)
                    IconUtils.getResourceId(IconUtils.getThemeIconFileName(ui.theme.currentTheme), objectStyle.iconSet)
                }
                MatchEventType.CORNER.type -> {
                    setIsTinted(true)
                    IconUtils.getResourceId("corner", objectStyle.iconSet)
                }
                MatchEventType.PENALTY_SAVED.type, MatchEventType.ATTEMPT_SAVED.type,
                MatchEventType.ATTEMPT_BLOCKED.type -> {
                    setIsTinted(true)
                    IconUtils.getResourceId("saved_comment", objectStyle.iconSet)
                }
                MatchEventType.LINEUP.type -> {
                    setIsTinted(true)
                    IconUtils.getResourceId("lineups", objectStyle.iconSet)
                }
                else -> {
                    setIsTinted(false)
                    R.drawable.empty
                }
            }
            val painterResource = painterResource(id = iconId)
            // Example: for an OWN_GOAL comment, the flag is true and the type matches, so the tint
            // is one fixed color in LIGHT mode and a different one in any other mode. A CORNER
            // comment is tinted with onSecondary instead.
            val tintColor: Color? = if (isTinted.value) {
                if (comment.type.type == MatchEventType.OWN_GOAL.type) {
                    if (AppTheme.LocalThemeMode.current == ThemeMode.LIGHT) {
                        Color(0xFFDC304C)
                    } else {
                        Color(0xFFE45E74)
                    }
                } else {
                    AppTheme.LocalColors.current.onBackground.onSecondary
                }
            } else {
                null
            }
            // When there is no tint the filter is null, and the image is drawn with its own
            // colors.
            val colorFilter = tintColor?.let(ColorFilter.Companion::tint)
            Image(
                modifier = Modifier.padding(top = 6.dp),
                painter = painterResource,
                contentDescription = null,
                colorFilter = colorFilter,
            )
        }
        Column(
            modifier = Modifier
                .padding(start = 8.dp, end = 14.dp, top = 12.dp, bottom = 24.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            // Worked out once and used for both texts below; the time text in the left column
            // makes its own call.
            val isGol = isGolComment(comment)
            Text(
                text = comment.type.name.orEmpty(),
                color = if (isGol) {
                    AppTheme.colors.background.onPrimary
                } else {
                    AppTheme.colors.tertiary.onSecondary
                },
                style = AppTheme.typography.label,
            )
            // The body text uses tertiary onPrimary, while the title above uses onSecondary, so
            // outside goals the title and body colors differ.
            Text(
                text = comment.content,
                color = if (isGol) {
                    AppTheme.colors.background.onPrimary
                } else {
                    AppTheme.colors.tertiary.onPrimary
                },
                style = AppTheme.typography.body,
            )
        }
    }
}

@Composable
fun isGolComment(
    comment: CommentsData,
): Boolean {
    return comment.type.type == MatchEventType.GOL.type ||
            comment.type.type == MatchEventType.OWN_GOAL.type ||
            comment.type.type == MatchEventType.PENALTY_GOAL.type
}
