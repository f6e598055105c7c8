/*
 * Draws the wrapped content only while the shared flag is true; otherwise this draw step paints
 * nothing.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class ContentVisibilityDrawer(private val isVisible: MutableState<Boolean>): (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        if (isVisible.value) scope.drawContent()
    }
}
