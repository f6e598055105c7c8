/*
 * Collects the view model's stateFlow and hands each state to StateCollectSuspendLambda.
 */
package app.blaze.internal

internal suspend fun StoriesFragment.collectPlayerState() {
    viewModel.stateFlow.collect(StateCollectSuspendLambda(this))
}
