/*
 * Shows a prompt asking the user to sign in, built as one stateless composable that stacks an
 * icon, a title, a body text, a register button and a caption line with a tappable login link. The
 * caller supplies the title, the text and both click callbacks, and the layout only forwards taps
 * to them.
 */
package app.polls.mom

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.GenericButton
import app.ui.utils.IconUtils
import app.ui.utils.pickReadableTextColor
import com.weldaria.maker.common.R
import ui.theme.colors
import ui.theme.currentThemeVariant
import ui.theme.objectStyle
import ui.theme.subtitleColor
import ui.theme.titleColor
import ui.theme.typography

/**
 * Holds no state of its own, so what happens after a tap depends entirely on the callbacks the
 * caller passes in.
 */
@Composable
fun QuaviLorLoginRequired(
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    title: String,
    text: String,
) {
    // The top padding is double the bottom padding (48dp against 24dp), which moves the content
    // further from the top edge than from the bottom.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                end = 24.dp,
                top = 48.dp,
                bottom = 24.dp,
            ),
    ) {
        // The gap between children is 12dp + 4dp, so each element is 16dp below the previous one.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp + 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon resource is looked up at composition time from the "award" name and the
            // current object style's icon variant.
            Image(
                painter = painterResource(
                    id = IconUtils.getIconResourceId("award", objectStyle.iconVariant)
                ),
                contentDescription = "",
            )

            Text(
                text = title,
                style = typography.heading,
                color = titleColor,
            )

            Text(
                text = text,
                style = typography.subheading,
                color = subtitleColor,
            )

            // Padding comes before height and fillMaxWidth, so the 48dp height and full width
            // apply inside the insets. The button's slot is therefore 48 + 2 × 16 = 80dp tall and
            // 48dp narrower than the column.
            GenericButton(
                onClick = { onRegisterClick() },
                modifier = Modifier
                    .padding(
                        horizontal = 24.dp,
                        vertical = 16.dp,
                    )
                    .height(48.dp)
                    .fillMaxWidth(),
            ) {
                // The label colour is worked out from the button's background and the active theme
                // variant, so it follows theme changes.
                Text(
                    text = stringResource(R.string.register),
                    style = typography.button,
                    color = pickReadableTextColor(
                        bg = colors.button().background(),
                        role = "TEXT_STRONG",
                        variant = currentThemeVariant(),
                    ),
                )
            }

            // Only the second, bold caption part reacts to taps, and it calls onLoginClick.
            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(R.string.exclusive_login_p1),
                    style = typography.caption,
                    color = subtitleColor,
                    textAlign = TextAlign.Center,
                )

                // Because padding comes before clickable, the 4dp gap sits outside the tappable
                // area.
                Text(
                    text = stringResource(R.string.exclusive_login_p2),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable { onLoginClick() },
                    style = typography.caption,
                    color = subtitleColor,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
