/*
 * Shows a title on a single line in the module top-bar text color, ending long titles with an
 * ellipsis.
 */
package ui.topappbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.topbar.LocalModuleTopBarColors

/**
 * 顶栏标题文本
 */
@Composable
fun WebViewTitleText(title: String, style: TextStyle) {
    // LocalModuleTopBarColors must supply a non-null textColor, or !! throws.
    Text(
        text = title,
        color = LocalModuleTopBarColors.current.textColor!!,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}
