/*
 * Sends a user's answer to a moment interaction. Only when that succeeds and the current playlist
 * item is a moment does it also track an interaction-answer analytics event with the player's
 * interaction properties.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.enums.EventActionName

internal suspend fun submitMomentAnswer(
    id: String,
    interactionId: String,
    answer: String,
    moments: PlaylistController,
) {
    val result = answersService.submitAnswer(id, interactionId, answer)
    if (result is ApiSuccess) {
        val momentItem = moments.currentItem()?.type
        if (momentItem is MomentState) {
            trackInteractionEvent(
                moments,
                EventActionName.INTERACTION_ANSWER,
                createMomentPlayerInteractionProps(
                    moments,
                    momentItem,
                ),
            )
        }
    }
}
