/*
 * Draws an accept-all row with a label on the left and a switch on the right, and reports the
 * switch's change to the caller negated.
 */
package consent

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
import unnamed.ColorHelper
import com.weldaria.maker.common.R
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun SwitchSelectAllButton(
    checked: Boolean?,
    onCheckedChanges: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        // As the only weighted child, the label takes all the width left after the switch is
        // measured, whatever the 0.8 value.
        Text(
            stringResource(R.string.accept_all),
            modifier = Modifier
                .weight(0.8f)
                .padding(
                    end = getSpacings().medium
                ),
            color = ColorHelper.getColor(),
            style = getTypography().bodyLarge,
        )

        // A null checked shows as off, and when SwitchOwn reports true the caller receives false.
        SwitchOwn(
            checked = checked ?: false,
            onChangeSwitch = {
                onCheckedChanges(!it)
            }
        )

    }
}
