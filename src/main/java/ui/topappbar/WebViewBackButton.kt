/*
 * Renders an icon button that calls onBack on click, with WebViewTopBarLambdas.closeIcon as its
 * content.
 */
package ui.topappbar

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * 顶栏返回按钮
 */
@Composable
fun WebViewBackButton(onBack: () -> Unit) {
    IconButton(
        onClick = { onBack() },
        content = WebViewTopBarLambdas.closeIcon
    )
}
