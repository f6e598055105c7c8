/*
 * Shows or hides the stories overlay that blocks user interaction, depending on the flag it
 * receives.
 */
package app.blaze.internal

private class BlockUserInteractionUpdater(
    private val host: StoriesFragment2,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(blockUser: Boolean) {
        // If the binding is gone, for example before the view exists or after it is destroyed, the
        // update is skipped.
        val binding = host.binding as StoriesBinding? ?: return
        with(binding.blazeStoriesBlockUserInteraction) {
            if (blockUser) {
                show()
                // An empty click listener makes the overlay clickable, so taps stop there instead
                // of reaching the views underneath.
                setOnClickListener { }
            } else {
                hide()
            }
        }
    }
}
