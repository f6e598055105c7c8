package app.reactions

import app.repositories.ReactionsRepository

internal suspend fun ReactionsViewModel.getReactions(
    request: ReactionsRepository.ReactionSection,
    key: String,
) {
    // Loading is flagged before the suspending call so the UI can show progress meanwhile.
    reactions.value = ReactionsViewModel.ReactionsState(loading = true)
    val result = reactionsUseCase.getReactions(request, key)
    reactions.value = ReactionsViewModel.ReactionsState(loading = false, result)
}
