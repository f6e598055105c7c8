/*
 * Holds the Compose state for a content item's reactions and applies the current user's reaction
 * taps. clickReaction first asks isNeededUserLogin whether a guest must log in. If not, it posts
 * the reaction through the use case. On success it edits the cached counts in reactionsState: it
 * removes the previous selection's count, then either clears the selection when the same type is
 * tapped again or adds the new type. A failed post raises loginRequiredFlow instead.
 */
package app.reactions

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.reactions.usecase.GetReactionsUseCase
import app.reactions.usecase.GetUserReactionUseCase
import app.reactions.usecase.GetUserTypeUseCase
import app.reactions.usecase.PostUserReactionUseCase
import app.repositories.ReactionsRepository.ReactionSection
import app.repositories.UiError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import reactions.Reactions
import reactions.UserReaction
import reactions.UserReactionPost

class ReactionsViewModel constructor(
    val session: AppSession,
    internal val getReactionsUseCase: GetReactionsUseCase,
    internal val getUserReactionUseCase: GetUserReactionUseCase,
    private val postUserReactionUseCase: PostUserReactionUseCase,
    private val getUserType: GetUserTypeUseCase
) : ViewModel() {

    /**
     * The internal mutable state backs the read-only reactionsState; clickReaction changes the
     * count fields of the held Reactions object in place rather than replacing the state value.
     */
    internal val _reactionsState = mutableStateOf(
        value = UiReactionsState()
    )

    val reactionsState: State<UiReactionsState> = _reactionsState

    internal val _userReactionState = mutableStateOf(
        value = UiUserReactionState()
    )

    val userReactionState: State<UiUserReactionState> = _userReactionState

    /**
     * An empty string means no reaction is selected, so the decrement block in clickReaction
     * matches no type.
     */
    internal val _selectedType = mutableStateOf(value = "")

    internal val _loginRequired: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val loginRequiredFlow = _loginRequired.asStateFlow()

    /**
     * Becomes true only after the login check passes, and is reset on both the failure and success
     * branches.
     */
    private val _isSubmitting: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val isSubmittingFlow = _isSubmitting.asStateFlow()

    internal val isGuestUser = mutableStateOf(value = false)

    /**
     * Set when a new type is chosen; clickReaction does not clear it when a reaction is toggled
     * off.
     */
    internal val _hasUserReacted = mutableStateOf(value = false)

    fun clickReaction(
        contentType: ReactionSection,
        contentId: String,
        type: String
    ) {
        viewModelScope.launch {

            // An exclusive-mode guest returns here before anything is posted, so isSubmitting
            // stays false.
            if (isNeededUserLogin()) return@launch

            _isSubmitting.value = true

            val data = UserReactionPost(userId = null, type = type)

            postUserReactionUseCase.invoke(contentType, contentId, data)
                .fold(
                    ifLeft = {
                        _isSubmitting.value = false
                        _loginRequired.value = true
                    },
                    ifRight = {
                        _isSubmitting.value = false

                        // Remove the count of the previously selected reaction
                        when (val reaction = reactionsState.value.reactions) {
                            is Either.Right -> {
                                // Example: with "sad" selected and sad at 5, the count drops to 4
                                // before the new choice is applied; a Left or null reactions value
                                // skips all count edits.
                                reaction.value?.apply {
                                    if (getSelectedType() == "sad") sad--
                                    if (getSelectedType() == "celebration") celebration--
                                    if (getSelectedType() == "champions") champions--
                                    if (getSelectedType() == "surprise") surprise--
                                }
                            }
                            is Either.Left -> {

                            }
                        }

                        val selectedTypeEqualsType = getSelectedType() == type

                        if (selectedTypeEqualsType) {
                            // Tapping the already selected type acts as removal: its count was
                            // just decremented and nothing is re-added.
                            _selectedType.value = ""
                        } else {
                            // Example: switching from "sad" to "celebration" moves one count, so
                            // sad goes 5→4 and celebration goes 2→3.
                            _selectedType.value = type
                            _hasUserReacted.value = true

                            when (val reaction = reactionsState.value.reactions) {
                                is Either.Right -> {
                                    reaction.value?.apply {
                                        // An unrecognised type raises no count but still becomes
                                        // the selected type.
                                        if (type == "sad") sad++
                                        if (type == "celebration") celebration++
                                        if (type == "champions") champions++
                                        if (type == "surprise") surprise++
                                    }
                                }
                                is Either.Left -> {

                                }
                            }
                        }

                    }
                )
        }
    }

    fun getSelectedType() = _selectedType.value

    fun getHasUserReacted() = _hasUserReacted.value

    internal suspend fun isNeededUserLogin(): Boolean {

        val userType = getUserType()

        // Login is required only when the exclusive status flag is on and the user type is one of
        // the two guest types; it also marks isGuestUser.
        val isNeededUserLogin = if(session.config.reactionsConfig.exclusive.status && (userType == "guest_uuid_type" || userType == "guest_maker_id_type")) {
            isGuestUser.value = true
            true
        } else false

        return isNeededUserLogin

    }

    /**
     * Defaults to Right(null), so count edits do nothing until reactions are loaded.
     */
    data class UiReactionsState(
        val loading: Boolean = false,
        val reactions: Either<UiError, Reactions?> = Either.Right(null)
    )

    /**
     * Wraps the user's pressed reaction, or a UiError, with a loading flag.
     */
    data class UiUserReactionState(
        val loading: Boolean = false,
        val pressedReaction: Either<UiError, UserReaction?> = Either.Right(null)
    )
}
