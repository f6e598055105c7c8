/*
 * Shows a modal dialog listing the ticket platforms of one Ticketing value, and draws it only
 * while visible is true. A header row holds the title and a close icon. Below it, each entry of
 * ticket.buttons gets a row with a globe icon, the entry's name and a fixed-width action button.
 * Clicking an action button builds a LinkTargetDispatcher from the row index, the actions list,
 * onDismiss, the button and the ticket, then invokes it at once. Closing goes through onDismiss,
 * so the caller owns the visible flag and must clear it there for the dialog to leave the screen.
 */
package app.navigation3

import ads.AppColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.carousel.matches.TicketButton
import app.carousel.matches.Ticketing
import app.football.model.ButtonTarget
import app.ui.components.GenericButton
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import unnamed.ButtonColorsProvider
import unnamed.ColorHelper

/**
 * Nothing here remembers whether the dialog is open. actions may be null or hold null entries, and
 * it is passed on untouched, with the row index, to the dispatcher.
 */
@Composable
fun drawTicketDialog(
    ticket: Ticketing,
    visible: Boolean,
    actions: List<((TicketButton, ButtonTarget) -> Unit)?>? = null,
    onDismiss: () -> Unit,
) {
    // When visible becomes false the Dialog leaves composition, and that is how it closes.
    if (visible) {
        // Tapping outside does not dismiss. The back press still reaches onDismissRequest because
        // dismissOnBackPress keeps its default, and the close icon is the other way out.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(dismissOnClickOutside = false),
        ) {
            // The clip uses the theme's card radius, the same radius the action buttons use.
            Surface(
                modifier = Modifier.clip(RoundedCornerShape(getObjectStyle().borderRadius.card)),
                color = AppColors.surface(),
            ) {
                // The 16dp spacing separates the header and every platform row alike.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Header row with a title on the left and a close button on the right
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // weight(1f) lets the title take all the width the icon leaves, which is
                        // what pins the icon to the right edge. Arrangement.End alone would have
                        // no free space to act on.
                        Text(
                            text = stringResource(R.string.available_platforms),
                            modifier = Modifier.weight(1f),
                            color = ColorHelper.textColor(),
                            style = getTypography().title,
                        )
                        // The close icon calls the same onDismiss as the back press, so both paths
                        // close the dialog the same way.
                        Icon(
                            painter = painterResource(
                                IconUtils.getIconResourceId(
                                    "close",
                                    getObjectStyle().iconType,
                                )
                            ),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 16.dp).clickable(onClick = {
                                onDismiss()
                            }),

                            tint = ColorHelper.textColor(),
                        )
                    }
                    // i is passed along with the button, so the dispatcher receives the row's
                    // position in ticket.buttons. With an empty list, only the header is shown.
                    ticket.buttons.forEachIndexed { i, button ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // Platform icon, name and action button
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Every row shows the same globe icon whatever the platform,
                                // tinted with the text color.
                                Image(
                                    painter = painterResource(id = IconUtils.getIconResourceId("globe", getObjectStyle().iconType)),
                                    contentDescription = null,
                                    modifier = Modifier,
                                    colorFilter = ColorFilter.tint(ColorHelper.textColor()),
                                )
                                // weight(1f) gives the name the width left between the icon and
                                // the 102dp button, so a long name is squeezed rather than pushing
                                // the button out.
                                Text(
                                    modifier = Modifier.weight(1f).padding(start = 8.dp),
                                    text = button.name,
                                    color = ColorHelper.textColor(), style = getTypography().body
                                )
                                // Right side: Action button
                                GenericButton(
                                    modifier = Modifier.width(102.dp),
                                    onClick = {
                                        LinkTargetDispatcher(i, actions, onDismiss, button, ticket)()
                                    },
                                    shape = RoundedCornerShape(
                                        getObjectStyle().borderRadius.card
                                    ),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = ButtonColorsProvider.containerColor(),
                                        contentColor = ButtonColorsProvider.iconColor(),
                                    ),
                                ) {
                                    // The label is the same string on every row, so only the name
                                    // text tells the rows apart.
                                    Text(
                                        text = stringResource(R.string.event_tickets),
                                        color = ButtonColorsProvider.iconColor(),
                                        style = getTypography().button
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
