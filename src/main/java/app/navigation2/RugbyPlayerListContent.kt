package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.provider.provide
import ui.theme.LocalColorsOverrides

/**
 * The rugby player lists route. The red primary colours apply only inside this block, and
 * primaryContent is the same red at 90% alpha.
 */
@Composable
fun RugbyPlayerListContent() {
    provide(colors = LocalColorsOverrides.current,
        primaryContent = Color.Red.copy(alpha = 0.9F),
        primary = Color.Red) {
        // Called inside provide so the lists read the overridden colours, not the outer
        // theme.
        ComposableSingletons.lambda3.invoke()
    }
}
