/*
 * Holds the match comment feed's UI state and starts its loads. Each loadComments call launches a
 * coroutine in viewModelScope that passes this view model, the loading flag and the source to
 * LoadCommentsContinuation. That continuation writes state.
 */
package app.gamedetail.feed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.either.Either
import app.repositories.UiError
import comments.CommentsMatch
import football.domain.comments.GetCommentsMatchUseCase

class FeedViewModel(val getCommentsMatchUseCase: GetCommentsMatchUseCase, savedStateHandle: SavedStateHandle): ViewModel() {
    /**
     * Falls back to an empty string when saved state has no "itemId" entry.
     */
    val itemId: String = savedStateHandle["itemId"] ?: ""

    /**
     * State is replaced as a whole value, so each assignment notifies Compose readers.
     */
    val state = mutableStateOf(UiStateComments())

    /** Loads the match's comments from the given source; loading shows the spinner meanwhile. */
    fun loadComments(loading: Boolean, source: String) {
        // Earlier launches are not cancelled, so overlapping loads each write state when they
        // finish.
        viewModelScope.launch { LoadCommentsContinuation(this@FeedViewModel, loading, source)() }
    }

    /**
     * By default the state is not loading and holds Right(null), meaning no error and no data yet.
     */
    data class UiStateComments(
        val loading: Boolean = false,
        val commentsMatch: Either<UiError, CommentsMatch?> = Either.Right(null)
    )
}
