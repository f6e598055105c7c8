/*
 * Renders one ticket as a bordered, full-width card with a text column on the left and a button on
 * the right that opens that ticket's screen. The card holds no state of its own. Shape, border,
 * spacing, colors and typography are read from the theme accessors, and the content comes from the
 * three parameters.
 */
package ralrivel.ui

import android.annotation.SuppressLint
import ads.AppColors
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ralrivel.model.TicketGame
import app.ui.components.GenericButton
import app.ui.components.customCard
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import unnamed.ColorHelper

@SuppressLint("RememberReturnType")
@Composable
fun RalriVelTicketElement(navController: NavController, ticket: TicketGame, idRalriVel: String) {
    // The corner radius and outline color are read from the theme on each recomposition, so a
    // theme change reaches the card without extra state.
    val cardShape = RoundedCornerShape(getObjectStyle().cornerRadius.card())
    val border = BorderStroke(1.dp, getColors().outline().primary)
    customCard(
        modifier = Modifier.fillMaxWidth(),
        colors =  CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
        shape = cardShape,
        border = border
    ) {
        // The medium theme spacing insets all content from the border before the inner row splits
        // the remaining width.
        Column(modifier = Modifier
            .padding(getSpacings().medium)
            .fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // As the only weighted child of the row, this column takes all the width left
                // after the button row is measured. A long name therefore wraps instead of pushing
                // the button off the card.
                Column(modifier = Modifier.weight(0.9f), verticalArrangement = Arrangement.Top) {
                    Text(
                        modifier = Modifier.padding(bottom = 4.dp),
                        text = ticket.name,
                        color = ColorHelper.titleColor(),
                        style = getTypography().bodyRegular,
                    )
                    Text(
                        modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
                        text = "${ticket.date} (${stringResource(id = R.string.dp_local_time)})",
                        color = getColors().text.secondary,
                        style = getTypography().bodyRegular
                    )
                }
                // The 12.dp top padding moves the button down from the row's top edge. spacedBy
                // with Alignment.End keeps it flush right, with 8.dp between buttons.
                Row(modifier = Modifier
                    .padding(top = 12.dp)
                    .wrapContentWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                    // Navigation runs only on click. The lambda captures this ticket and
                    // ralriVelId, so the target screen gets both.
                    GenericButton(onClick = { NavigateToTicket(navController, ticket, idRalriVel)() }, modifier = Modifier, content = RalriVelTicketElementComposables.RalriVelTicketElementLambda)
                }
            }
        }

    }
}
