/*
 * Renders a stateless warning card from its parameters. An optional tappable icon can sit above
 * the card. The card shows a drawable, a title and a subtitle, and can add a register button and a
 * login prompt. User actions leave only through the three callbacks, and colours come from the
 * theme objects and ComposeRowEnd.subtitleColor.
 */
package predictions

import unnamed.ButtonColorsProvider
import unnamed.ComposeRowEnd
import ads.AppColors
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.ui.components.GenericButton
import app.config.Config
import ui.theme.colors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography
import app.ui.utils.IconUtils
import ui.theme.getColors

/**
 * Only onRegisterClick has no default, so every caller must supply it. onLoginClick and
 * onGiftClick default to no-ops, and showGift defaults to false, which hides the top icon.
 */
@Composable
fun WarningContent(
    showRegister: Boolean,
    config: Config,
    @DrawableRes imageRes: Int,
    title: String,
    subtitle: String,
    showGift: Boolean = false,
    onLoginClick: () -> Unit = {},
    onRegisterClick: () -> Unit,
    onGiftClick: () -> Unit = {}
) {
    // Top arrangement stacks the optional icon row directly above the card, so the two never
    // overlap.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // When showGift is false, no space is reserved and the card starts at the top of the
        // column.
        if (showGift) {
            // fillMaxWidth with BottomEnd alignment pushes the icon to the trailing edge. The end
            // and bottom padding of spacings.iconPadding keep it off that edge and away from the
            // card below.
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = spacings.iconPadding,
                        bottom = spacings.iconPadding
                    )
                    .fillMaxWidth(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // The drawable is looked up by the name "close" and the current
                // objectStyle.iconStyle, then drawn as a spacings.iconSize square. Its clickable
                // is the only place onGiftClick is invoked.
                Image(
                    painter = painterResource(IconUtils.getIconResourceId("close", objectStyle.iconStyle)),
                    contentDescription = "gift",
                    modifier = Modifier
                        .width(spacings.iconSize)
                        .height(spacings.iconSize)
                        .clickable { onGiftClick() },
                    colorFilter = ColorFilter.tint(colors.icon.value)
                )
            }
        }
        // Modifier order matters here. clip comes before background so the fill gets the rounded
        // corners. padding comes after background so the 16/32 dp inset lies inside the coloured
        // area; moving it earlier would shrink the coloured card instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(objectStyle.shapes.medium))
                .background(AppColors.background)
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 1) Icon box
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the image as decorative for accessibility. It is
                // forced into a 56 dp square whatever the drawable's proportions, and the tint
                // replaces its own colours.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(56.dp)
                        .width(56.dp),
                    colorFilter = ColorFilter.tint(colors.icon.value)
                )
            }

            // 2) Title
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 8.dp),
                color = getColors().text.primary,
                style = typography.title,

                textAlign = TextAlign.Center
            )

            // 3) Subtitle
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                color = ComposeRowEnd.subtitleColor,
                style = typography.body,
                textAlign = TextAlign.Center
            )

            // 4) Register button and login
            if (showRegister && config.moreScreenConfig.showLogin) {
                // The button and the login row appear only when showRegister is true and
                // config.moreScreenConfig.showLogin is set. Otherwise the card ends at the subtitle,
                // and neither onRegisterClick nor onLoginClick can be triggered.
                GenericButton(
                    onClick = { onRegisterClick() },
                    modifier = Modifier
                        .padding(
                            horizontal = 24.dp,
                            vertical = 16.dp,
                        )
                        .height(48.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(objectStyle.shapes.medium),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ButtonColorsProvider.containerColor(),
                        contentColor = colors.palette.color
                    ),
                ) {
                    // The label takes its colour from the button's contentColor,
                    // colors.palette.color, because no colour is set on the Text itself.
                    Text(text = stringResource(R.string.register_me))
                }

                // 4.1) register/login row
                Row(
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The Row does not fill the width, so it wraps its two texts and the parent's
                    // CenterHorizontally centres the pair. This first half of the prompt is not
                    // clickable.
                    Text(
                        text = stringResource(R.string.exclusive_login_p1),
                        modifier = Modifier
                            .padding(
                                bottom = 32.dp
                            ),
                        color = ComposeRowEnd.subtitleColor,
                        style = typography.body,
                        textAlign = TextAlign.Center
                    )
                    // Only this second half of the prompt triggers onLoginClick. Because clickable
                    // follows padding, the 4 dp start gap and the 32 dp bottom padding lie outside
                    // the tap area. The matching 32 dp bottom padding on both texts keeps them
                    // level in the top-aligned Row.
                    Text(
                        text = stringResource(R.string.exclusive_login_p2),
                        modifier = Modifier
                            .padding(
                                start = 4.dp,
                                bottom = 32.dp
                            )
                            .clickable { onLoginClick() },
                        color = getColors().text.primary,
                        style = typography.link,
                        textAlign = TextAlign.Center
                    )

                }

            }
        }
    }
}
