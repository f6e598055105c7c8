/*
 * Renders the onboarding list where a user picks a favourite team. FavTeamDrawer waits one second,
 * then fades in a full-size column and hands the teams, the selection states and the select
 * callback to FavTeamLazyListBuilder, which fills the lazy list. FavTeamItemDrawer draws one team:
 * a circular, clickable shield on a gradient disc, with a border and a check badge when the
 * selected id equals the team id, and the team name below. The item only reads the selected id and
 * reports clicks through onSelected with the team's id.
 */
package app.onboarding.favteam

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.players.NameLength
import app.football.players.Team
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import ui.theme.AppTheme
import ui.theme.ThemeMode
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.currentTheme
import ui.theme.getTypography
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.ui.utils.pickReadableTextColor
import unnamed.TextColorContext

/**
 * A null selectedId or hasSelection is replaced by a new state holding "" or false, so no team id
 * matches and no item starts selected.
 */
@Composable
fun FavTeamDrawer(
    teams: List<Team>,
    selectedId: MutableState<String>?,
    hasSelection: MutableState<Boolean>? = null,
    contentPadding: PaddingValues? = null,
    visible: Boolean = false,
    selectedItemId: (String) -> Unit
) {
    rememberCoroutineScope()
    // State for the list
    val lazyListState = rememberLazyListState()
    // The drawer content is revealed after a one second delay
    var isVisible = remember { mutableStateOf(false) }

    // Keyed on Unit, so the delay runs once when the drawer enters composition, not on each
    // recomposition; the loop body executes a single time because it sets the very flag it tests.
    LaunchedEffect(Unit) {
        while(!isVisible.value) {
            delay(1.seconds)
            isVisible.value = true
        }
    }

    // isVisible is never set back to false here, so only the enter fade plays.
    AnimatedVisibility(
        visible = isVisible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A null contentPadding becomes empty padding, so the column fills the available space
        // edge to edge.
        Column(
            modifier = Modifier
                .padding(paddingValues = contentPadding ?: PaddingValues())
                .fillMaxSize()
                .background(getColors().onBackground.primary)
        ) {
            // Horizontal medium spacing keeps items off the side edges; vertical spacing comes
            // from the spacers inside each item.
            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = getSpacings().medium),
                content = FavTeamLazyListBuilder(
                    selectedId = selectedId ?: mutableStateOf(""),
                    hasSelection = hasSelection ?: mutableStateOf(false),
                    teams = teams,
                    onSelect = selectedItemId
                )
            )
        }
    }
}

/**
 * maxLines defaults to Int.MAX_VALUE, so the name wraps freely and the ellipsis appears only when
 * a caller passes a lower limit. hasSelection decides whether the shield sits on a coloured disc
 * or a transparent one.
 */
@Composable
fun FavTeamItemDrawer(
    modifier: Modifier = Modifier,
    hasSelection: Boolean = true,
    team: Team,
    maxLines: Int = Int.Companion.MAX_VALUE,
    selectedId: MutableState<String>?,
    onSelected: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TopEnd alignment places the check badge over the upper-right corner of the 96 dp shield
        // circle.
        Box(
            contentAlignment = Alignment.TopEnd
        ) {
            // Modifier order matters: the click area and border apply to the unrotated box, then
            // rotate(165f) turns everything after it, so the sweep gradient's start and end meet
            // at a point turned 165 degrees. A 100 dp corner radius on a 96 dp box, more than half
            // its size, gives a full circle.
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clickable(onClick = { onSelected(team.id) })
                    .border(
                        2.dp,
                        color = if (selectedId?.value == team.id) AppTheme.colors.selection.border else Color.Transparent,
                        RoundedCornerShape(100.dp)
                    )
                    .rotate(165f)
                    .background(
                        brush = if (hasSelection) {
                            // In dark theme the sweep runs from onBackground.gradientStart to
                            // brand.gradientEnd; light theme uses two whites, giving a plain white
                            // disc.
                            Brush.sweepGradient(
                                if (currentTheme == ThemeMode.DARK) {
                                    listOf(
                                        getColors().onBackground.gradientStart,
                                        getColors().brand.gradientEnd
                                    )
                                } else {
                                    listOf(Color.White, Color.White)
                                }
                            )
                        } else {
                            // Without selection mode the disc is fully transparent, so only the
                            // shield and, when selected, the border show.
                            Brush.sweepGradient(listOf(Color.Transparent, Color.Transparent))
                        },
                        shape = RoundedCornerShape(96.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The 72 dp image leaves a 12 dp ring of disc on each side of the 96 dp box;
                // rotate(-165f) undoes the parent's 165-degree turn so the shield stays upright.
                ImageLoaderUtils.loadGifImage(
                    url = team.shield,
                    modifier = Modifier
                        .size(72.dp)
                        .rotate(-165f)
                        .clip(RoundedCornerShape(72.dp)),
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                )
            }
            // Uses the same id comparison as the border, so badge and border appear together; a
            // null selectedId shows neither.
            if(selectedId?.value == team.id) {
                // The offset of x -4 dp and y 2 dp nudges the badge in and down from the corner;
                // 24 dp corners on a 24 dp box (16 dp icon plus 4 dp padding per side) make it
                // round.
                Box(
                    modifier = Modifier
                        .offset(
                            x = (-4).dp,
                            y = 2.dp
                        )
                        .background(
                            color = getColors().feedback.error,
                            shape = RoundedCornerShape(24.dp)
                        )
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The tint comes from pickReadableTextColor, given the error colour behind the
                    // icon, TEXT_STRONG and the current TextColorContext.
                    Icon(
                        painter = painterResource(
                            IconUtils.getIconResourceId(
                                "check",
                                getObjectStyle().iconVariant
                            )
                        ),
                        contentDescription = "Check",
                        modifier = Modifier
                            .size(16.dp),
                        tint = pickReadableTextColor(
                            getColors().feedback.error,
                            "TEXT_STRONG",
                            TextColorContext.current()
                        )
                    )
                }
            }
        }
        // The 8 dp gap separates the shield from the name; the 16 dp spacer at the end spaces this
        // item from the next one in the list.
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
        Text(
            text = team.name,
            style = getTypography().itemTitle,
            color = AppTheme.LocalColors.current.textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
