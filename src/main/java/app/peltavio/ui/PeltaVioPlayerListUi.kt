/*
 * Composable that lays out players in one padded column. Non-hidden players come first, followed
 * by a substitutes heading and the hidden players, but only when at least one player is hidden.
 * Dividers separate the items within each group, and no divider follows the last item of either
 * group.
 */
package app.peltavio.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R as CommonR
import app.peltavio.playerlist.PlayerListItem
import listviewitems.ListViewPlayersItem
import ui.theme.AppTheme
import ui.theme.getSpacings
import ui.theme.getTypography
import unnamed.ColorHelper

@Composable
fun renderPlayerList(playerList: List<PlayerListItem>) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val normalPlayerList = playerList.filter { !it.hidePlayer }

        normalPlayerList.forEach { photo ->
            ListViewPlayersItem(photo)

            // For visible players A, B and C, dividers follow only A and B. The last{} call cannot
            // throw here, because the loop runs only when a matching player exists.
            if (photo != playerList.last { !it.hidePlayer }) {
                androidx.compose.material3.HorizontalDivider(
                    color = AppTheme.LocalColors.current.onBackground.outline
                )
            }
        }

        // The heading is shown only when the substitute list below is non-empty.
        if (playerList.any { it.hidePlayer }) {
            Text(
                text = stringResource(id = CommonR.string.rugby_substitutes),
                modifier = Modifier.padding(all = getSpacings().sectionPadding),
                color = ColorHelper.textColor(),
                style = getTypography().sectionTitle
            )
        }

        val substituteList = playerList.filter { it.hidePlayer }
        substituteList.forEach { photo ->
            ListViewPlayersItem(photo)

            // This applies the same divider rule to the hidden players, checking each one against
            // the last hidden player.
            if (photo != playerList.last { it.hidePlayer }) {
                androidx.compose.material3.HorizontalDivider(
                    color = AppTheme.LocalColors.current.onBackground.outline
                )
            }
        }
    }
}
