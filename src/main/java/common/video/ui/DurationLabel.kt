/*
 * A composable that takes a Float duration and draws nothing.
 */
package common.video.ui

import androidx.compose.runtime.Composable

@Composable
fun DurationLabel(duration: Float) {

}
