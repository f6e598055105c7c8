/*
 * Draws a full-width row with an "accept all" label on the left and a switch on the right;
 * toggling the switch calls the caller's action.
 */
package app.profile.consents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.buttons.SwitchOwn
import com.weldaria.maker.common.R
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun SwitchSelectAllButton(
    checked: Boolean?,
    onChangeSwitch: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This label is the only weighted child, so it takes all the width left after the switch
        // is measured, whatever the 0.8 value is. Long text wraps instead of pushing the switch
        // off the row.
        Text(
            text = stringResource(id = R.string.accept_all),
            modifier = Modifier
                .weight(0.8f)
                .padding(end = spacings.small),
            color = colors.getPrimary(),
            style = typography.titleSmall
        )
        // A null checked value is shown as off. The callback only signals that the switch was
        // toggled, so the caller must work out the new state from its own data.
        SwitchOwn(
            checked = checked ?: false,
            onChangeSwitch = { onChangeSwitch() }
        )
    }
}
