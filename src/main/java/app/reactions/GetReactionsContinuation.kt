/*
 * Fetches reactions for a section and key, publishing a loading state first.
 */
package app.reactions

import app.repositories.ReactionsRepository

internal suspend fun ReactionsViewModel.getReactions(
    request: ReactionsRepository.ReactionSection,
    key: String,
) {
    _reactionsState.value = ReactionsViewModel.UiReactionsState(loading = true)
    val result = getReactionsUseCase(request, key)
    // Replaces the loading state, so loading is false again.
    _reactionsState.value = ReactionsViewModel.UiReactionsState(loading = false, result)
}
