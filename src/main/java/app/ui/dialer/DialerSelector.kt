/*
 * Draws a vertical number picker with an up button, the current value and a down button, stacked
 * and centered. Taps only call the caller's upNumber or downNumber. The shown value comes from
 * reading number.value, so when the caller changes that state, the picker redraws.
 */
package app.ui.dialer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

@Composable
fun DialerSelector(
    upNumber: () -> Unit,
    downNumber: () -> Unit,
    number: MutableState<Int>
) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This button never edits number itself. Any limit or wrap-around on the value has to live
        // in upNumber, and the same holds for downNumber below.
        IconButton(
            content = DialerSelectorLambdas.upIconLambda,
            onClick = { upNumber() }
        )
        // The fixed 55dp width with centered text keeps the buttons lined up as the digit count
        // changes. The background comes before the 8dp padding, so the padding insets the text
        // inside the rounded box.
        Text(
            text = "${number.value}",
            modifier = Modifier
                .width(55.dp)
                .background(
                    color = getColors().background.primary,
                    shape = RoundedCornerShape(
                        getObjectStyle().shapes.cornerRadius()
                    )
                )
                .padding(start = 8.dp, end = 8.dp),
            style = getTypography().numberText,
            color = getColors().text.primary,
            textAlign = TextAlign.Center
        )
        IconButton(
            content = DialerSelectorLambdas.downIconLambda,
            onClick = { downNumber() }
        )
    }
}
