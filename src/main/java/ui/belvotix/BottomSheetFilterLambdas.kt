/*
 * Holds two composable row contents for a bottom sheet's text buttons, each rendering one
 * single-line localized label in the text-button content color and button typography.
 */
package ui.belvotix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getTypography

/**
 * Content of the reset and ok text buttons of the bottom sheet filters.
 */
object BottomSheetFilterLambdas {

/**
 * The RowScope receiver lets this fill a button's row content slot.
 */
val resetButtonLambda: @Composable RowScope.() -> Unit = {
Text(
text = stringResource(R.string.reset),
color = getColors().textButton().content(),
maxLines = 1,
style = getTypography().button
)
}

/**
 * Styled exactly like the reset label so both buttons match, with only the string differing.
 */
val okButtonLambda: @Composable RowScope.() -> Unit = {
Text(
text = stringResource(R.string.ok),
color = getColors().textButton().content(),
maxLines = 1,
style = getTypography().button
)
}

}
