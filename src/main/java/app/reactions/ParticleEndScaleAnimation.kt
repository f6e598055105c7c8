/*
 * Builds a keyframe scale animation that holds a particle's initial scale before moving to
 * endScale.
 */
package app.reactions

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes

fun ParticleEndScaleAnimation(
    particle: ParticleModel,
    endScale: Float,
): KeyframesSpec<Float> = keyframes {
    durationMillis = particle.duration
    particle.initialScale at 0
    // Held until 70%, e.g. 700 of 1000 ms.
    particle.initialScale at (particle.duration * 0.7f).toInt()
    endScale at particle.duration
}
