/*
 * Renders a rugby top-ten drawer in Compose, with rank 1 as a large card and ranks 2 to 10 in a
 * collapsible card below it. The whole block is shown twice, first with isTeam false and then with
 * isTeam true. RugbyTop10Drawer stacks these pieces in a column. DisplayTop10SmallList keeps its
 * own expanded flag in remembered state; its button flips the flag, and the flag sets both how
 * many rows render and the button's label. Every displayed value is a fixed literal.
 */
package do_.top10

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.CustomCard
import app.ui.components.GenericButton
import com.weldaria.maker.common.R
import ui.listitem.SmallItem
import ui.listitem.RugbyTop10BigItem
import ui.theme.LocalColors
import ui.theme.LocalObjectStyle
import ui.theme.typography

/**
 * The selected argument is passed unchanged as isTeam to every row, so a single list is either all
 * players or all teams.
 */
@Composable
fun DisplayTop10SmallList(selected: Boolean) {
    // Each call site remembers its own flag, so the two lists in RugbyTop10Drawer expand
    // independently. The flag starts collapsed, and plain remember does not keep it across
    // configuration changes.
    var fullList by remember { mutableStateOf(false) }
    val objectStyle = LocalObjectStyle.current
    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(objectStyle.corners.borderRadius),
        enabled = true
    ) {
        val colors = LocalColors.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.cardBackground)
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The first two entries are always shown; the rest only when the list is expanded.
            for (i in 0..8) {
                // Ranking starts at 2 because rank 1 is drawn by the big item placed above this
                // list, so i = 0..8 gives rankings 2 to 10.
                val index = i + 2
                // Collapsed, only rankings 2 and 3 render; expanded, all nine rows render.
                if (i < 2 || fullList) {
                    // Rows differ only in their ranking; the stat, name, team and empty image are
                    // the same literals on every row, and the rows are not clickable.
                    SmallItem(
                        isTeam = selected,
                        valueStat = "22",
                        image = "",
                        namePlayer = "Sam Carter",
                        nameTeam = "Harbor Wolves",
                        ranking = index.toString(),
                        clickable = false
                    )
                }
            }
            // Flipping fullList recomposes the column, adding or removing the rows for i = 2..8,
            // which are rankings 4 to 10.
            GenericButton(
                onClick = { fullList = !fullList },
                shape = RoundedCornerShape(objectStyle.corners.borderRadius),
                colors = ButtonDefaults.buttonColors(containerColor = colors.onSecondary.enabledContainer),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .height(40.dp)
                    .fillMaxWidth()
            ) {
                // The label reads the same flag as the row filter, so it offers to view the list
                // while collapsed and to hide it while expanded.
                Text(
                    text = stringResource(
                        if (!fullList) R.string.view_full_list else R.string.hide_full_list
                    ),
                    color = colors.onSecondary.enabledContent,
                    style = typography.buttonLabel
                )
            }
        }
    }
}

@Composable
fun RugbyTop10Drawer() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        RugbyTop10BigItem(
            valueStat = "23",
            imagePlayer = "",
            imageShield = "",
            namePlayer = "Mateo Andres Ruiz Salgado",
            nameTeam = "Capital Lions",
            ranking = "1",
            isTeam = false
        )
        DisplayTop10SmallList(selected = false)
        // This second block repeats the first with isTeam true, and the small list below it gets
        // selected = true to match.
        RugbyTop10BigItem(
            valueStat = "23",
            imagePlayer = "",
            imageShield = "",
            namePlayer = "Mateo Andres Ruiz Salgado",
            nameTeam = "Capital Lions",
            ranking = "1",
            isTeam = true
        )
        DisplayTop10SmallList(selected = true)
    }
}
