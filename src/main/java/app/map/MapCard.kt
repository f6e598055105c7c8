/*
 * Builds a card showing one stadium's name, address, phone number and email, wiring the
 * interactive parts to action objects built from the same StadiumData and the Android context. The
 * header row shows an arrow button that runs OpenWebsiteAction only when the location is enabled
 * and has a URL. The phone and email rows are clickable and create and invoke DialPhoneAction or
 * SendEmailAction on each tap. Colors, spacing, typography and icon style are read from the theme
 * helpers at composition, so a theme change recolors the card on recomposition.
 */
package app.map

import ui.theme.AppTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ads.AppColors
import app.stadium.model.StadiumData
import app.ui.buttons.ButtonArrow
import app.ui.components.customCard
import app.ui.utils.IconUtils
import ui.theme.ThemeMode
import ui.theme.getColors
import ui.theme.getCurrentTheme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun MapCard(stadiumData: StadiumData) {
    // The context is read here during composition because the click lambdas below run outside it
    // and cannot read LocalContext themselves.
    val context = LocalContext.current

    // The border is 1dp only in the light theme and 0dp and transparent otherwise, so other
    // themes show no outline.
    customCard(
        shape = RoundedCornerShape(getObjectStyle().radius.card()),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
        border = BorderStroke(
            if (getCurrentTheme() == ThemeMode.LIGHT) 1.dp else 0.dp,
            if (getCurrentTheme() == ThemeMode.LIGHT) getColors().neutral().border() else Color.Transparent
        ),
        enabled = true,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(getSpacings().size60),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // SpaceBetween pushes the arrow button to the trailing edge, and Bottom alignment
            // lines the button up with the name's last line.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ){
                // With softWrap off, the name only breaks at explicit newlines, so maxLines 2
                // limits those lines and a long line is cut with an ellipsis.
                Text(
                    text = stadiumData.name,
                    color = AppTheme.textColor,
                    style = getTypography().bodyMedium,
                    overflow =TextOverflow.Ellipsis,
                    maxLines = 2,
                    softWrap = false
                )

                // Both checks must pass: an enabled location with an empty URL still shows no
                // button.
                if (stadiumData.location.enabled)
                {
                    if(stadiumData.location.url.isNotEmpty()) ButtonArrow(
                        onclick = OpenWebsiteAction(stadiumData,context)
                    )
                }
            }

            // This gap is added on top of the 6dp that the column already puts between children.
            Spacer(Modifier.height(getSpacings().size20))

            Row(
                modifier = Modifier.padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(getSpacings().size40)
            ) {

                // The pin icon's drawable is looked up by name and the current icon style, so
                // switching icon style changes the resource.
                Icon(
                    painter = painterResource(
                        id = IconUtils.getIconResourceId(
                            "map_pin",
                            getObjectStyle().iconStyle
                        )
                    ),
                    contentDescription = "location",
                    tint = Color(0xFFF35269),
                )

                // The address uses the same overflow rules as the name, so long addresses end in
                // an ellipsis.
                Text(
                    text = stadiumData.address,
                    color = AppTheme.textColor,
                    style = getTypography().labelLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    softWrap = false,
                )
            }

            // Call
            Divider(
                modifier = Modifier.padding(
                    top = 2.dp,
                    bottom = getSpacings().size10
                ),
                color = DividerDefaults.color
            )

            // The whole row is the tap target; each tap builds a fresh DialPhoneAction from the
            // stadiumData captured at composition.
            Row(
                modifier = Modifier.clickable { DialPhoneAction(stadiumData,context).invoke() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(getSpacings().size40)
            ) {
                // A fixed 14dp width keeps the phone and mail icons aligned so their texts start
                // at the same offset.
                Icon(
                    painter = painterResource(
                        id = IconUtils.getIconResourceId(
                            "smartphone",
                            getObjectStyle().iconStyle
                        )
                    ),
                    contentDescription = "see_more",
                    tint = getColors().neutral().icon(),
                    modifier = Modifier.width(14.dp)
                )


                // Phone numbers are limited to a single line, unlike the name and address.
                Text(
                    text = stadiumData.phoneNumber,
                    color = getColors().neutral().text(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().labelLarge,
                    softWrap = false
                )
            }

            // Email
            Row(
                modifier = Modifier.clickable { SendEmailAction(stadiumData,context).invoke() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(getSpacings().size40)
            ) {
                // Same icon sizing and tint as the phone row, so the two contact rows look alike.
                Icon(
                    painter = painterResource(
                        id = IconUtils.getIconResourceId(
                            "mail",
                            getObjectStyle().iconStyle
                        )
                    ),
                    contentDescription = "see_more",
                    tint = getColors().neutral().icon(),
                    modifier = Modifier.width(14.dp)
                )

                // The selection container lets the email text be selected and copied, while the
                // surrounding row still reacts to taps.
                SelectionContainer {
                    MapCardTextContent(
                        card = stadiumData
                    )
                }
            }
        }
    }
}
