package app.blaze.internal

import kotlin.jvm.internal.Lambda

/**
 * Playback-change listener that ignores every reason, including null.
 */
class ViewStateHandler(
    val fragment: StoriesFragment2,
) : Lambda<Unit>(1), Function1<PlaybackChangeReason?, Unit> {
    override fun invoke(reason: PlaybackChangeReason?) {
        // No reason leads to any action here.
    }
}
