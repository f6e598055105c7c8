/*
 * On each play-button state, runs updatePlayPause for the owner inside collectOnViewLifecycle.
 */
package app.blaze.internal

internal class ActionCallback(
    private val owner: PagerHost,
) : (PlayerPlayButtonState) -> Unit {
    override fun invoke(p1: PlayerPlayButtonState) {
        collectOnViewLifecycle(owner) {
            updatePlayPause(owner, p1)
        }
    }
}
