/*
 * Renders the bottom bar of a privacy-policy screen: a divider, an optional consent row and a save
 * button. When isAccepted is false, the consent row shows two tappable texts (terms, then privacy
 * policy) beside a switch, and the button stays disabled until that switch is on. The switch state
 * lives only inside this composable, and the caller supplies every action. Pressing the button
 * runs three caller callbacks in a fixed order.
 */
package app.ui.buttons

import unnamed.ButtonColorsProvider
import unnamed.ColorHelper
import unnamed.TextColorContext
import ads.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.components.GenericButton
import app.ui.utils.underlineSubstring
import app.ui.utils.pickReadableTextColor
import com.weldaria.maker.common.R
import ui.theme.colors
import ui.theme.getColors
import ui.theme.objectStyle
import ui.theme.typography

/**
 * The caller decides whether consent was already given; buttonTextStringResource is used directly
 * as the label text, not resolved as a resource id.
 */
@Composable
fun DisplaySaveChangesPrivacyPolicy(
    modifier: Modifier = Modifier,
    isAccepted: Boolean,
    buttonTextStringResource: String,
    onClickToHome: () -> Unit,
    onSavePressed: () -> Unit,
    markOnBoardingSaved: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickTermsConditions: () -> Unit
) {
    // Starts false and survives recomposition, but resets to false if this composable leaves
    // composition and returns, so the user must switch it on again.
    var switchePressState by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.background()),
        verticalArrangement = Arrangement.Top
    ) {
        // Drawn in both states, so the bar keeps a top separator even when the consent row is
        // hidden.
        Divider(color = colors.lines.divider)
        // When the row is shown, it has weight 1f and the box below has 0.7f, so the row takes
        // about 1/1.7 ≈ 59% of the column's remaining height and the button area about 41%.
        if (isAccepted == false) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 2f lets the texts take the row width left after SwitchOwn is measured,
                // and the 18dp end padding keeps them off the switch.
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The whole line is clickable, not just the part built from the second
                    // resource.
                    Text(
                        text = underlineSubstring(
                            LocalContext.current,
                            R.string.policy_accept_text_p1_android,
                            R.string.policy_accept_text_p2_android
                        ),
                        modifier = Modifier
                            .padding(end = 18.dp)
                            .clickable { onClickTermsConditions() },
                        color = ColorHelper.textColor(),
                        style = typography.bodyMedium
                    )
                    Text(
                        text = underlineSubstring(
                            LocalContext.current,
                            R.string.policy_accept_text_p3_android,
                            R.string.policy_accept_text_p4_android
                        ),
                        modifier = Modifier
                            .padding(end = 18.dp)
                            .clickable { onClickPrivacyPolicy() },
                        color = ColorHelper.textColor(),
                        style = typography.bodyMedium
                    )
                }
                // Each tap flips the local flag, and that recomposes the button's enabled value.
                SwitchOwn(switchePressState) {
                    switchePressState = !switchePressState
                }
            }
        }
        // When accepted, the consent row is absent and this box's 1f weight takes all remaining
        // height.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .weight(if (isAccepted) 1f else 0.7f),
            contentAlignment = Alignment.Center
        ) {
            // Callbacks run in the order markOnBoardingSaved, onClickToHome, onSavePressed;
            // reordering them changes what each one sees. Enabled example: not accepted with the
            // switch off gives false; one tap gives true; a second tap gives false again.
            GenericButton(
                onClick = {
                    markOnBoardingSaved()
                    onClickToHome()
                    onSavePressed()
                },
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth(),

                shape = RoundedCornerShape(objectStyle.shape.button),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonColorsProvider.containerColor(),
                    contentColor = getColors().palette.color,
                    disabledContainerColor = colors.button.primary,
                    disabledContentColor = getColors().palette.color
                ),
                enabled = isAccepted || switchePressState
            ) {
                // The label color comes from pickReadableTextColor, given the strong text color,
                // its key and the current TextColorContext, not from the button's contentColor.
                Text(
                    text = buttonTextStringResource,
                    color = pickReadableTextColor(
                        colors.text.strong,
                        "TEXT_STRONG",
                        TextColorContext.current()
                    ),
                    style = typography.labelLarge
                )
            }
        }
    }
}
