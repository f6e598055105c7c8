/*
 * Composable showing the generic error view with the given title and text and a fixed preview
 * error illustration.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.error.ui.GenericErrorView
import com.weldaria.maker.common.R

@Composable
fun PreviewAppErrorView(
    title: String,
    text: String,
) {
    GenericErrorView(
        title = title,
        text = text,
        painter = painterResource(id = R.drawable.preview_error)
    )

}
