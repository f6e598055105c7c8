/*
 * Updates the fragment's current story on ReadyToPrepareUI events and ignores all other events.
 */
package app.blaze.internal

private suspend fun MomentsFragment.collectState(event: AbstractFacade) {
    when (event) {
        is ReadyToPrepareUI -> updateCurrentStory(event.playable)
        
        else -> {}
    }
}
