/*
 * Renders a news preview failure by handing the given title and text to GenericErrorView with a
 * fixed preview error image and a null click handler.
 */
package app.news.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.error.ui.GenericErrorView
import com.weldaria.maker.common.R

@Composable
fun PreviewNewsErrorView(
    title: String,
    text: String,
) {
    GenericErrorView(
        title = title,
        text = text,
        painter = painterResource(R.drawable.preview_error),
        onClick = null
    )
}
