/*
 * Called like a function, returns a float tween of the stored duration for every transition
 * segment, ignoring the segment itself.
 */
package app.ui.components

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

internal class ArrowRotationSpec(val durationMillis: Int) {
    operator fun <T> invoke(segment: Transition.Segment<T>): TweenSpec<Float> {
        return tween(
            durationMillis = durationMillis
        )
    }
}
