/*
 * Renders a team's classification table for a team-detail screen. Each standing in the supplied
 * stats is rebuilt as a ClassificationItem, and then a column draws a titled header, a table
 * header row and a scrollable list of rows. The mapping runs on every recomposition before layout,
 * and teamId is passed unchanged to each row drawer.
 */
package teamdetail.classification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.carousel.matches.GameWeekRound
import app.carousel.matches.Gameweek
import app.carousel.matches.TeamGames
import app.classification2.createHeaderTablePeltaVio
import app.stats.GarroZa
import app.teamdetail.HeaderModuleDrawer
import com.weldaria.maker.common.R
import standing.ClassificationItem
import ui.classification.ClassificationItemDrawer
import ui.theme.LocalColors
import app.football.model.Image
import app.football.model.Thumbnails
import ui.theme.classification.ClassificationColorsProvider.LocalClassificationColors

object TeamDetailClassificationDrawer {
    @Composable
    @JvmStatic
    fun drawClassification(
        modifier: Modifier,
        garroZa: GarroZa,
        teamId: String,
    ) {
        val standings = garroZa.standings
        // Maps standings one to one, keeping their order; an empty standings list gives a table
        // with only its headers and no rows.
        val classificationItemList = standings.map { standing ->
            val goalDifference = standing.goalDifference
            // Empty gameweek placeholder for each item
            val groups = emptyList<Nothing>()
            val gameWeekRound = GameWeekRound("", "", "", groups)
            // The gameweek carries nothing from the standing, so every item gets an identical
            // value with zero in its numeric slot.
            val gameweek = Gameweek("", "", "", 0, gameWeekRound)
            val group = standing.group
            val qualify = standing.qualify
            val caption = standing.caption
            val teamMatch = standing.team
            // A missing team image is replaced by an Image with blank fields, so TeamGames always
            // gets a non-null image; the other team fields are copied by position.
            val teamGames = TeamGames(teamMatch.id, teamMatch.teamMaster, teamMatch.name, teamMatch.shortName, teamMatch.nickname, teamMatch.displayName, teamMatch.slug, teamMatch.image ?: Image("", "", "", "", Thumbnails("", "")), teamMatch.shield, teamMatch.streakGame, teamMatch.ownTeam, teamMatch.webPageUrl, teamMatch.facebookUrl, teamMatch.twitterUrl, teamMatch.instagramUrl, teamMatch.colorAccent)
            ClassificationItem(goalDifference, gameweek, group, qualify, caption, teamGames, standing.id, standing.played, standing.points, standing.won, standing.drawn, standing.lost, standing.goalsFor, standing.goalsAgainst, standing.position, standing.previousPosition)
        }
        // Bounds the column height by the screen height in dp, so the nested LazyColumn is
        // measured with a finite maximum; on a 780dp-tall screen the drawer is at most 780dp.
        val heightIn = modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp)
        val backgroundColor = LocalColors.current.backgroundColor
        Column(
            modifier = heightIn
                .background(backgroundColor)
                .padding(bottom = 32.dp),
        ) {
            Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
                HeaderModuleDrawer(R.string.classification)
            }
            createHeaderTablePeltaVio()
            // The !! throws if the theme provides no header divider color.
            Divider(color = LocalClassificationColors.current.headerDividerColor!!)
            LazyColumn(userScrollEnabled = true) {
                // Every row, including the last, is drawn at 47dp and followed by its own divider.
                items(classificationItemList) { classificationItem ->
                    ClassificationItemDrawer(classificationItem, 47.dp, teamId)
                    Divider(color = LocalClassificationColors.current.itemDividerColor!!)
                }
            }
        }
    }
}
