/*
 * Function object that starts the owner's player when invoked, doing nothing if the player is
 * null.
 */
package app.blaze.internal

internal class StartOnInvokeAction(private val owner: StoryOwner) : () -> Unit {
    override fun invoke() {
        owner.player?.start()
    }
}
