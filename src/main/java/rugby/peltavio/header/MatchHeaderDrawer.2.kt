package rugby.peltavio.header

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
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ads.AppColors
import ads.appColors
import app.rugby.RugbyEventsData
import app.rugby.RugbyMatch
import app.rugby2.RugbyLineupPlayer
import app.ui.components.CustomCard
import ui.theme.AppTheme
import ui.theme.getObjectStyle

/*
 * Composables that draw the header of the rugby match center.
 */
object MatchHeaderDrawer {

    /**
     * Draws one away scorer's nickname on the left with that player's scoring events beside it.
     */
    @Composable
    fun displayGoalPlayersAway(
        player: RugbyLineupPlayer,
        events: List<RugbyEventsData>,
        modifier: Modifier,
    ) {
        // IntrinsicSize.Max sizes the row to its tallest child, so the fillMaxHeight column below
        // stretches to match the events column rather than filling unbounded height.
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
            Spacer(Modifier.width(AppTheme.spacings.size20))
            // weight(1f) gives the events column all width left after the scorer column and the
            // size20 spacer, so long event lists wrap instead of pushing the name off screen.
            Column(
                modifier = modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                goalsEventsDrawer(events, false)
            }
        }
    }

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
                // The !! throws a NullPointerException if homeScoreCardColor is unset, so the
                // active colour set must define it before this header is shown.
                val homeColors = CardDefaults.cardColors(containerColor = appColors().homeScoreCardColor!!)
                CustomCard(Modifier.padding(top = 10.dp), homeColors, homeShape, false) {
                    Text(
                        text = (match.homeScore).toString(),
                        modifier = Modifier
                            .background(Color.Transparent)
                            .padding(15.5.dp, 8.dp),
                        color = AppColors.getDetailMatch().scoreTextColor,
                        style = AppTheme.typography.title40,
                    )
                }
                // Away score card
                val awayShape = RoundedCornerShape(getObjectStyle().corner.radiusSize)
                // The same precondition applies: awayScoreCardColor must be non-null or
                // composition fails here.
                val awayColors = CardDefaults.cardColors(containerColor = appColors().awayScoreCardColor!!)
                CustomCard(Modifier.padding(top = 10.dp), awayColors, awayShape, false) {
                    Text(
                        text = (match.awayScore).toString(),
                        modifier = Modifier
                            .background(Color.Transparent)
                            .padding(15.5.dp, 8.dp),
                        color = AppColors.getDetailMatch().scoreTextColor,
                        style = AppTheme.typography.title40,
                    )
                }
            }
        }
    }
}
