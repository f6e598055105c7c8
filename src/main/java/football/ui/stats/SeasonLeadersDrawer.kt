/*
 * Draws the season leaders card for goals, assists and saves, or draws nothing at all when any of
 * the three player detail results has failed. The three states and three scroll offsets pass
 * unchanged into SeasonLeadersCards, which sits under a title inside a full-width card.
 */
package football.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.either.Either
import app.ui.components.CustomCard
import ads.AppColors
import unnamed.ColorHelper
import com.weldaria.maker.common.R
import ui.theme.getObjectStyle
import ui.theme.getTypography

@Composable
fun SeasonLeadersDrawer(
    stateGoals: StatsViewModel.UiStateGoalsPlayers?,
    stateAssists: StatsViewModel.UiStateAssistsPlayers?,
    stateSaves: StatsViewModel.UiStateSavesPlayers?,
    assistsScrollOffset: Float,
    savesScrollOffset: Float,
    statsScrollOffset: Float,
) {
    // A state that is null, or whose detail is not a Left, does not block drawing. For example,
    // goals null with assists Right and saves Right still shows the card, while saves Left on its
    // own hides it entirely.
    if (stateGoals?.detailPlayerGoals is Either.Left ||
        stateAssists?.detailPlayerAssists is Either.Left ||
        stateSaves?.detailPlayerSaves is Either.Left
    ) {
        return
    }

    // Only the horizontal padding is zero, so the card spans the full width with 8dp of space
    // above and below.
    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardBackground()
        ),
        shape = RoundedCornerShape(getObjectStyle().corners.cardRadius()),
        true
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.seasson_leaders),
                modifier = Modifier.padding(bottom = 16.dp),
                color = ColorHelper.titleColor(),
                style = getTypography().sectionTitle,
            )
            // The nullable states go through as received, so SeasonLeadersCards must handle a
            // missing category itself.
            SeasonLeadersCards(
                stateGoals,
                stateAssists,
                stateSaves,
                assistsScrollOffset,
                savesScrollOffset,
                statsScrollOffset
            )
        }

    }
}
