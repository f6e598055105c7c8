/*
 * Starts onAction through loadingBlock only when state is NoopCoroutineContext. It moves state to
 * NoopDispatcher first, so repeat calls return early.
 */
package app.blaze.internal

internal suspend fun PlayerPlaceholderModel.runSuspendAction(
    onAction: suspend () -> Unit
) {
    if (state != NoopCoroutineContext) return
    state = NoopDispatcher
    val fragment = MainDispatchLambda(this, onAction)
    loadingBlock.invoke(fragment)
}
