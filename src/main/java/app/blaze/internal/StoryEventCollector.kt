/*
 * Sends story events to the player UI; other events are ignored.
 */
package app.blaze.internal

internal suspend fun MomentsPlayerFragment.collectStoryEvent(event: AbstractFacade) {
    when (event) {
        is ReadyToPrepareUI -> updatePlayerUi(event.playable)
        is OtherContent, is UnknownEvent -> return
    }
}
