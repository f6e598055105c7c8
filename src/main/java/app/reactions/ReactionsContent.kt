package app.reactions

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.sp
import kotlin.random.Random

/** The emoji a particle of each reaction type shows. */
private val reactionEmojis = mapOf(
    "celebration" to "\uD83C\uDF89",
    "surprise" to "\uD83D\uDE2E",
    "sad" to "\uD83D\uDE22",
    "champions" to "\uD83C\uDFC6",
)

/**
 * The burst drawn over a detail page after the user reacts: count particles of the selected
 * reaction's emoji at random places, each growing in and shrinking out with the particle
 * keyframes. Nothing is drawn when canSelectNews is false or the type has no emoji.
 */
@Composable
fun ReactionsContent(
    modifier: Modifier,
    count: Int,
    selectedType: String,
    canSelectNews: Boolean,
) {
    val emoji = reactionEmojis[selectedType]
    if (!canSelectNews || emoji == null) return
    val particles = remember(selectedType, count) {
        List(count) {
            ParticleModel(
                verticalFraction = Random.nextFloat(),
                horizontalFraction = Random.nextFloat(),
                initialScale = 0.5f + Random.nextFloat(),
                duration = 1000 + Random.nextInt(800),
                emoji = emoji,
            )
        }
    }
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        particles.forEach { particle ->
            val scale = remember(particle) { Animatable(0.1f) }
            LaunchedEffect(particle) {
                scale.animateTo(0f, ParticleScaleAnimation(particle))
            }
            Text(
                text = particle.emoji,
                fontSize = 32.sp,
                modifier = Modifier
                    .offset(x = maxWidth * particle.horizontalFraction, y = maxHeight * particle.verticalFraction)
                    .scale(scale.value * particle.initialScale),
            )
        }
    }
}
