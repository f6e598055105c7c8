/*
 * Lays out the team overview tab as a column. Depending on enable, it shows a selector that opens
 * the competition bottom sheet, then the stats overview for the item currently selected.
 */
package app.gallanix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.carousel.matches.GamesItem
import app.football.model.BottomSheetSelectorItem
import app.football.model.Video
import app.football.players.Team
import app.teamdetail.stats.TeamDetailStatsOverviewDrawer
import app.ui.components.ImageOrTextSelector

/**
 * The team page's overview tab: the competition selector (hidden while there is only one
 * competition, enable) and the team's scoreboard and standing in the selected competition.
 */
@Composable
fun TabOverviewDrawer(
    teamId: String,
    team: Team,
    bottomSheetSelectorItem: BottomSheetSelectorItem,
    enable: Boolean,
    onUpdateDescription: String?,
    onMatchClick: (GamesItem) -> Unit,
    onVideoClick: (Video) -> Unit,
    onOpenBottomSheet: () -> Unit,
    showLanguage: Boolean,
    onSetLanguage: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // The selector is drawn only while enable is false. When enable is true, only the stats
        // drawer below appears.
        if (!enable) {
            ImageOrTextSelector(text = bottomSheetSelectorItem.text, onClick = onOpenBottomSheet)
        }
        // The selected item's id is passed as the stats source. The label falls back to the team's
        // name when the item has no text.
        TeamDetailStatsOverviewDrawer(
            teamId = teamId,
            source = bottomSheetSelectorItem.id,
            label = bottomSheetSelectorItem.text ?: team.name,
        )
    }
}
