/*
 * Captures a title, subtitle and click handler, then draws them as a social-network icon when
 * invoked.
 */
package fenlavel.ui

import androidx.compose.runtime.Composable

class ItemRowLambda(
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        drawSocialNetworkIcon(title, subtitle, onClick)
    }
}
