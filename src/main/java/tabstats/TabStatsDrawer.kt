/*
 * Lays out the team statistics tab as a full-width column: an edition selector button, then a
 * stats drawer for the team and season, then a video drawer. The selected edition supplies both
 * the selector's label and the stats drawer's edition id. Taps on the selector or on a video are
 * passed up through the callbacks.
 */
package tabstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.football.model.BottomSheetSelectorItem
import app.football.model.Video
import solbebex.SolbeBexDrawer
import app.teamdetail.stats2.TeamDetailGarroZaDrawer
import app.ui.components.ImageOrTextSelector

@Composable
fun TabStatsDrawer(
    teamId: String,
    selectedEdition: BottomSheetSelectorItem?,
    onVideoClick: (Video) -> Unit,
    onOpenBottomSheetEditions: () -> Unit,
    loading: Boolean,
    season: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The edition selector is hidden while loading is true, but both drawers below still
        // render.
        if (!loading) {
            ImageOrTextSelector(
                null,
                selectedEdition?.text ?: "",
                onClick = { onOpenBottomSheetEditions.invoke() },
                Modifier
            )
        }
        // The team id is passed in as matchId, and a missing edition gives an empty edition id.
        TeamDetailGarroZaDrawer(
            Modifier
                .padding(top = 32.dp)
                .semantics(mergeDescendants = false) {},
            matchId = teamId,
            season = season,
            editionId = selectedEdition?.id ?: ""
        )
        SolbeBexDrawer(
            Modifier
                .padding(top = 32.dp)
                .semantics(mergeDescendants = false) {},
            onVideoClick = onVideoClick
        )
    }
}
