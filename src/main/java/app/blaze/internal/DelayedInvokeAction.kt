/*
 * Waits 700 ms, then calls the stored action with the stored PlaybackState argument.
 */
package app.blaze.internal

import kotlinx.coroutines.delay

private class DelayedInvokeAction(
    private val action: (PlaybackState) -> Unit,
    private val arg: PlaybackState,
) : SuspendedAction<Unit> {
    override suspend fun invoke() {
        // If the coroutine is cancelled during this wait, the action is never called.
        delay(timeMillis = 700)
        action.invoke(arg)
    }
}
