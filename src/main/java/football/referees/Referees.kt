/*
 * Renders a card listing a match's referees: a section title, a tappable row showing the first
 * referee with a chevron, and an animated section below it holding every other referee. Tapping
 * the row flips a remembered expanded flag. That flag sets the chevron's rotation through
 * StatsDrawer and drives AnimatedVisibility through a transition state whose target is set from it
 * on each recomposition. Referees are read from match.referees in list order.
 */
package football.referees

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.football.stats.StatsDrawer
import app.match.Match
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import ui.style.DisplayStyle
import unnamed.ColorHelper

/**
 * match.referees must be non-empty, because first() throws NoSuchElementException on an empty
 * list.
 */
@Composable
fun displayReferee(modifier : Modifier, match : Match, style: DisplayStyle) {

    // Kept with remember, so the flag survives recomposition but starts collapsed again when the
    // card re-enters composition.
    var expanded by remember { mutableStateOf(false) }


    Column(
        modifier = modifier
            .background(getColors().card.background())
           .padding(top =16.dp, bottom = 16.dp, start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top

    ) {
        Text(modifier = Modifier.padding(bottom = 12.dp),text = stringResource(R.string.referees),
            style = getTypography().sectionTitle,
            color = ColorHelper.titleColor())
        // The whole row is the click target, so a tap on the name toggles the list just as a tap
        // on the chevron does.
        Row (modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end=8.dp, bottom = 8.dp, top=12.dp)
        .clickable {
            expanded = !expanded
        },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first referee is always shown; the rest appear when expanded
            val refexpanded = match.referees.first()
            // The weights split the row 0.9 to 0.1 between the referee and the chevron, so the
            // chevron keeps its share however long the name is.
            RefereeItem(refexpanded.referee, refexpanded.role, modifier = Modifier.weight(0.9f))

            // The same chevron_up icon is used in both states; only its rotation from
            // arrowRotationAgree(expanded) changes.
            Image(
                painter = painterResource(
                    IconUtils.getIconResourceId(
                        "chevron_up",
                        getObjectStyle().iconSet
                    )
                ),
                contentDescription = null,
                modifier =
                    Modifier.weight(0.1f).size(20.dp).rotate(StatsDrawer.arrowRotationAgree(expanded)),
                colorFilter = ColorFilter.tint(getColors().card.icon()),

                )
        }

        val visibleState = StatsDrawer.transitionState(expanded)
        // Setting targetState on every recomposition makes the visibility follow the current
        // expanded value, so each toggle starts the enter or exit transition.
        visibleState.targetState =expanded
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier,
            enter = StatsDrawer.enterTransition(),
            exit = StatsDrawer.exitTransition()
        ) {

            Column(
                modifier = Modifier ,
                verticalArrangement = Arrangement.Top
            )
            {
                // drop(1) skips the referee already shown in the header row; with one referee,
                // expanding reveals nothing more.
                for (fplayer in match.referees.drop(1)) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .padding(top = 8.dp, bottom = 8.dp, start = 8.dp, end = 8.dp),
                        horizontalArrangement = Arrangement.Start

                    ) {

                        RefereeItem(fplayer.referee, fplayer.role, modifier = Modifier.fillMaxWidth())

                    }
                }
            }
        }

    }

}
