/*
 * Renders a top-ten ranking section. It shows a title chosen from the stat type and entity filter,
 * the leading entry as a large item, and the remaining entries as small items inside a card.
 * ToggleFullList flips a remembered expanded flag on the button tap, and ViewFullListLabel reads
 * it for the button text. The loop over trailing entries also reads it, so one flip recomposes
 * both the list and the label. The filter decides, per entry, whether the club or the player
 * supplies the id and clickability handed to itemClicked.
 */
package football.ui.top10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme
import app.ui.components.GenericButton
import app.ui.components.customCard
import app.football.players.NameLength
import app.navigation4.resolveImageUrl
import app.football.model.WallpaperSize
import app.ui.utils.PlaceholderUtils
import ui.match.resolveLabel
import app.top102.Top10Entry
import app.matches.stats.PlayerStatType
import app.matches.stats.StatEntityType
import ui.theme.AppTheme
import top10.Top10BigItem
import top10.Top10SmallItem
import ui.theme.getColors

@Composable
fun Top10Drawer(
    item: List<Top10Entry>,
    type: PlayerStatType,
    filter: StatEntityType,
    color: Color? = null,
    itemClicked: (String, String) -> Unit,
) {
    // Starts collapsed. remember keeps the same state object across recompositions, so the toggle
    // and label built from it stay in sync, but the flag resets when the drawer leaves
    // composition.
    val expanded = remember { mutableStateOf(false) }
    // Null for an empty list; the leader's fields below then fall back through their elvis chains.
    val first = item.firstOrNull()

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // Competition and club filters get leaderboard titles for three stat types, while teams
        // and players filters get per-stat titles for nine. Any other pairing gives an empty
        // title. For example, GOALS under CLUB shows the top scorers string, and under PLAYERS the
        // goals string.
        Text(
            text = if (filter.type == StatEntityType.COMPETITION.type || filter.type == StatEntityType.CLUB.type) {
                when (type) {
                    PlayerStatType.GOALS -> stringResource(R.string.top_scorers)
                    PlayerStatType.ASSISTS -> stringResource(R.string.top_assists)
                    PlayerStatType.CLEANSHEETS -> stringResource(R.string.clean_sheets)
                    else -> ""
                }
            } else if (filter.type == StatEntityType.TEAMS.type || filter.type == StatEntityType.PLAYERS.type) {
                when (type) {
                    PlayerStatType.GOALS -> stringResource(R.string.ch_stats_goals)
                    PlayerStatType.ASSISTS -> stringResource(R.string.ch_stats_assists)
                    PlayerStatType.CLEANSHEETS -> stringResource(R.string.ch_stats_cleansheets)
                    PlayerStatType.PASSES -> stringResource(R.string.ch_stats_passes)
                    PlayerStatType.TIME_PLAYED -> stringResource(R.string.ch_stats_minutes_played)
                    PlayerStatType.SHOTS -> stringResource(R.string.ch_stats_shots)
                    PlayerStatType.WINS -> stringResource(R.string.ch_stats_wins)
                    PlayerStatType.LOSSES -> stringResource(R.string.ch_stats_defeats)
                    PlayerStatType.BALL_POSSESSION -> stringResource(R.string.ch_stats_ball_possession)
                    else -> ""
                }
            } else {
                ""
            },
            color = color ?: getColors().text.primary,
            style = AppTheme.typography.title,
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 24.dp),
        )


        // Players, club and competition filters pass the player's id to the tap, and every other
        // filter the club's.
        val name1 = if (filter != StatEntityType.PLAYERS && filter != StatEntityType.CLUB && filter != StatEntityType.COMPETITION) {
            // TEAMS falls into this branch, so a teams-filtered list reports the club id; a
            // missing leader or club gives an empty id.
            var club = first?.club
            club?.id ?: ""
        } else {
            var player = first?.player
            player?.id ?: ""
        }
        // Prefers the large wallpaper URL, and an empty resolved URL falls back to imageMainUrl. A
        // missing player, image, resolved URL or main URL ends as an empty string.
        val imageUrl = first?.player?.let { player ->
            player.image?.let { image ->
                image.resolveImageUrl(WallpaperSize.LARGE)?.let { url ->
                    url.ifEmpty { player.imageMainUrl } ?: ""
                } ?: ""
            } ?: ""
        } ?: ""

        val nickname = first?.player?.nickname ?: ""
        // Without a leader club, the theme's placeholder shield resource is resolved to a string
        // instead.
        val shortLabel = first?.club?.getShortLabel() ?: PlaceholderUtils.getPlaceholderShieldByTheme().let {
            stringResource(
                it
            )
        }
        val clubName = first?.club?.getNameByLength(NameLength.LONG) ?: ""
        val value = first?.ranking?.value
        // The filter's type key, not the stat type, is what both item kinds receive as their value
        // type.
        val valueType = filter.type
        // Uses the same club-versus-player split as name1, so the id and its clickability come
        // from the same object; a missing one counts as not clickable.
        val isClickable = if (filter != StatEntityType.PLAYERS && filter != StatEntityType.CLUB && filter != StatEntityType.COMPETITION) {
            var club = first?.club
            var clickable = club?.isClickable
            clickable ?: false
        } else {
            var player = first?.player
            var clickable = player?.isClickable
            clickable ?: false
        }

        // Arguments are positional, so their order must match Top10BigItem's parameter list.
        Top10BigItem(
            name1,
            imageUrl,
            nickname,
            shortLabel,
            clubName,
            value.toString(),
            valueType,
            isClickable,
            itemClicked,
        )

        // A single entry shows only the large item; the card appears once there is a second entry.
        if (item.size > 1) {
            customCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(AppTheme.dimensions.radius.cardCorner()),
                enabled = true,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Theme.colors.cardBackground)
                        .padding(vertical = 8.dp),
                ) {
                    // Entries after the leader; only the first two are shown until the list is expanded
                    item.subList(1, item.lastIndex + 1).forEachIndexed { index, element ->
                        if (index < 2 || expanded.value) {
                            // subList(1, lastIndex + 1) drops the leader, so index 0 is the
                            // second-ranked entry and the rank label is index + 2. With five
                            // entries, the collapsed view shows ranks 2 and 3, and the expanded
                            // view shows ranks 2 to 5.
                            Top10SmallItem(
                                if (filter != StatEntityType.PLAYERS && filter != StatEntityType.CLUB && filter != StatEntityType.COMPETITION) {
                                    element.club.id
                                } else {
                                    element.player.id
                                },
                                (index + 2).toString(),
                                element.club.getShortLabel(),
                                element.player.resolveLabel(),
                                element.club.getNameByLength(NameLength.LONG),
                                element.ranking.value.toString(),
                                filter.type,
                                if (filter != StatEntityType.PLAYERS && filter != StatEntityType.CLUB && filter != StatEntityType.COMPETITION) element.club.isClickable else element.player.isClickable,
                                itemClicked,
                            )
                        }
                    }

                    // More than three entries means at least three trailing ones, so the collapsed
                    // view hides something. With exactly three, both trailing entries already show
                    // and no button appears.
                    if (item.size > 3) {
                        // remember keeps one ToggleFullList, so the button gets the same onClick
                        // instance on every recomposition; the label helper is rebuilt each time
                        // and invoked at once.
                        GenericButton(
                            onClick = remember { ToggleFullList(expanded) },
                            modifier = Modifier
                                .padding(16.dp, 8.dp)
                                .height(40.dp)
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(AppTheme.dimensions.radius.cardCorner()),
                            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.button().container()),
                            content = { ViewFullListLabel(expanded)() },
                        )
                    }
                }
            }
        }
    }
}
