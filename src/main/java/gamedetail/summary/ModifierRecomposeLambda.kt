/*
 * Composable wrapper that passes spacing and modifier straight to showMinuteEvent.
 */
package gamedetail.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ModifierRecomposeLambda(bottomSpacing: Int, modifier: Modifier) {
    showMinuteEvent(bottomSpacing, modifier)
}
