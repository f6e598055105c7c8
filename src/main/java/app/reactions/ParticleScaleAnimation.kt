/*
 * Keyframe scale that grows a particle from 0.1, holds full size, then shrinks to zero.
 */
package app.reactions

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes

fun ParticleScaleAnimation(particle: ParticleModel): KeyframesSpec<Float> = keyframes {
    durationMillis = particle.duration
    0.1f at 0
    1f at (particle.duration * 0.1f).toInt()
    // Held from 10% to 80% of duration.
    1f at (particle.duration * 0.8f).toInt()
    0f at particle.duration
}
