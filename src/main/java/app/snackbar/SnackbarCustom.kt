/*
 * Draws the app's snackbars and picks their style from the snackbar's action label, which the code
 * compares with SnackbarType keys instead of showing it as a button. SnackBarCustom has three
 * keyed styles: success, error and an HTML form style. Any other label gets a default info style.
 * The form branch holds a height state that FormWebViewText updates through a callback, and the
 * new value then resizes both the web view and SnackbarHtml. CustomTextOnlySnackbar is a separate
 * fixed-height layout that centres one padded child vertically.
 */
package app.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils
import forms.FormWebViewText
import ui.theme.AppTheme
import ui.theme.colors
import ui.theme.getColors
import ui.theme.objectStyle
import ui.theme.typography

/**
 * CustomTextOnlySnackbar puts these paddings on the Box around its content, so the child the
 * policy measures already has 16.dp on each side and 6.dp above and below.
 */
private val verticalPadding = 6.dp
private val horizontalPadding = 16.dp

/**
 * Despite its name, textLayoutTopPadding sets the whole height of this layout, and the width is
 * always the maximum the parent allows.
 */
@Composable
fun CustomTextOnlySnackbar(
    content: @Composable () -> Unit,
    textLayoutTopPadding: Dp,
) {
    // The remember is keyed on the height so the policy is rebuilt when it changes. Without the
    // key, the lambda would keep the first height it captured.
    val measurePolicy = remember(textLayoutTopPadding) {
        MeasurePolicy { measurables, constraints ->
            if (measurables.size != 1) {
                throw IllegalArgumentException("text for Snackbar expected to have exactly only one child")
            }

            // The child is measured with the incoming constraints, not the fixed height, so it can
            // be taller than the layout. It then gets a negative y and sticks out past both edges.
            val textPlaceable = measurables.first().measure(constraints)

            val layoutWidth = constraints.maxWidth

            // For example, 48.dp at density 2 gives 96px, and a 60px child is placed at y = (96 -
            // 60) / 2 = 18.
            val layoutHeight =
                textLayoutTopPadding.roundToPx()

            layout(layoutWidth, layoutHeight) {
                // Centers the text vertically inside the fixed-height container
                val textPlaceY = (layoutHeight - textPlaceable.height) / 2
                textPlaceable.placeRelative(0, textPlaceY)
            }
        }
    }

    Layout(
        content = {
            Box(modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)) {
                content()
            }
        },
        measurePolicy = measurePolicy
    )
}

/**
 * An actionLabel that is null or matches no key falls through to the else branch.
 */
@Composable
fun SnackBarCustom(data: SnackbarData) {
    when(data.visuals.actionLabel) {
        // Success style: an elevated container with a check icon tinted in the accent colour.
        SnackbarType.SUCCESS.key -> {
            Snackbar(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                containerColor = AppTheme.LocalColors.current.elevation.primary(),
            ) {
                Row (
                    modifier = Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Icon(
                        painter = painterResource(
                            id = IconUtils.getIconResourceId("check_box", objectStyle.iconSet)
                        ),
                        contentDescription = "icon snackbar",
                        modifier = Modifier.padding(end = 16.dp),
                        tint = colors.elevation.accent()
                    )
                    Text(
                        text = data.visuals.message,
                        color = colors.elevation.content(),
                        style = typography.body
                    )
                }
            }
        }
        // Error style: onError colours with a warning icon.
        SnackbarType.ERROR.key -> {
            Snackbar(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                containerColor = AppTheme.LocalColors.current.onError.primary,
            ) {
                Row (
                    modifier = Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Size is applied before padding, so the 34.dp box keeps 16.dp at its end and
                    // the glyph is drawn in an area 18.dp wide and 34.dp tall.
                    Icon(
                        painter = painterResource(
                            id = IconUtils.getIconResourceId("warning_circle", objectStyle.iconSet)
                        ),
                        contentDescription = "icon snackbar",
                        modifier = Modifier
                            .size(34.dp)
                            .padding(end = 16.dp),
                        tint = colors.onError.content
                    )
                    Text(
                        text = data.visuals.message,
                        color = colors.onError.content,
                        style = typography.body
                    )
                }
            }
        }
        SnackbarType.FORM.key -> {
            // Starts at 32.dp until FormWebViewText reports its measured height through
            // onWebViewHeightChange. The snackbar height is then 32.dp plus this value, where 32.dp
            // matches the Row's 16.dp top and bottom padding. For example, a reported 40.dp gives
            // a 72.dp snackbar.
            var elH by remember { mutableStateOf(32.dp) }
            SnackbarHtml(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                backgroundColor = AppTheme.LocalColors.current.tertiary.surface,
                padding = 32.dp + elH
            ) {
                // The minimum size comes before the padding, so the whole Row is at least 48.dp
                // tall and its content area at least 16.dp.
                Row (
                    modifier = Modifier
                        .defaultMinSize(minHeight = 48.dp)
                        .padding(top = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Icon(
                        painter = painterResource(
                            id = IconUtils.getIconResourceId("info_circle", objectStyle.iconSet)
                        ),
                        contentDescription = "icon snackbar",
                        modifier = Modifier.padding(end = 16.dp),
                        tint = colors.divider.primary
                    )

                    // The web view is fixed to elH, so until the first callback arrives it is
                    // 32.dp tall whatever the HTML needs.
                    FormWebViewText(
                        modifier = Modifier.height(elH),
                        html = data.visuals.message,
                        style = typography.htmlBody,
                        onWebViewHeightChange = remember { { height: Int -> elH = height.dp } }
                    )
                }
            }
        }
        else -> {
            Snackbar(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                containerColor = AppTheme.LocalColors.current.tertiary.surface
            ) {
                Row (
                    modifier = Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Icon(
                        painter = painterResource(
                            id = IconUtils.getIconResourceId("info_circle", objectStyle.iconSet)
                        ),
                        contentDescription = "icon snackbar",
                        modifier = Modifier.padding(end = 16.dp),
                        tint = colors.divider.primary
                    )
                    Text(
                        text = data.visuals.message,
                        color = getColors().text.primary,
                        style = typography.body
                    )
                }
            }
        }
    }

}
