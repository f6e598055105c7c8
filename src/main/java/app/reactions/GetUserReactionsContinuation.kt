package app.reactions

import app.either.Either
import app.repositories.ReactionsRepository

internal suspend fun ReactionsViewModel.getUserReactions(
    request: ReactionsRepository.ReactionSection,
    key: String,
) {
    _userReactionState.value = ReactionsViewModel.UiUserReactionState(loading = true)
    val result = getUserReactionUseCase(request, key)
    _userReactionState.value = ReactionsViewModel.UiUserReactionState(pressedReaction = result)
    // Reads back the state just written; only on success does the selected type follow the pressed
    // reaction.
    when (val pressedReaction = userReactionState.value.pressedReaction) {
        is Either.Left -> {
            // TODO: handle error
        }
        is Either.Right -> {
            // Falls back to an empty selection when the user has no reaction
            _selectedType.value = pressedReaction.value?.reaction ?: ""
        }
    }
}
