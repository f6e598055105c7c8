/*
 * Keeps Compose-observable state for loading and saving interests and drives the static interests
 * load. getInterestsStatic first publishes a loading state, then fetches static interests in
 * viewModelScope. On success it hands them with the context to loadInterests; on failure it stores
 * the error in the interests state.
 */
package favourites

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.login2.LoginManager
import app.model.Interest
import app.repositories.UiError
import app.dsp.PostInterestsDspUseCase
import kotlinx.coroutines.launch
import usecases2.GetStaticInterestsUseCase
import usecases2.InterestsUseCase

class SettingInterestsViewModel(
    val session: AppSession,
    val getInterestsUseCase: InterestsUseCase,
    val getStaticInterestsUseCase: GetStaticInterestsUseCase,
    saveInterestsUseCase: PostInterestsDspUseCase,
    val loginManager: LoginManager
) : ViewModel() {
    /**
     * Right(null) is the idle default with no data and no error, and Left carries a UiError.
     */
    data class UiInterestState(
        val loading: Boolean = false,
        val interests: Either<UiError, List<Interest>?> = Either.Right(null)
    )

    data class UiSaveInterestState(
        val loading: Boolean = false,
        val saveInterest: Either<UiError, Any?> = Either.Right(null)
    )
    /**
     * Assigning a new value here triggers recomposition of readers.
     */
    val uiInterestState: MutableState<UiInterestState> = mutableStateOf(UiInterestState())
    val uiSaveInterestState: MutableState<UiSaveInterestState> = mutableStateOf(UiSaveInterestState())
    fun getInterestsStatic(context: Context): Unit {
        /**
         * Replacing the whole state clears any earlier interests or error while loading.
         */
        val loadingState = UiInterestState(loading = true)
        uiInterestState.value = loadingState
        viewModelScope.launch {
            val result = getStaticInterestsUseCase.getInterests(context)
            when (result) {
                is Either.Right -> {
                  val value = result.value
                  val interestsStatic = value
                  // On success this method leaves uiInterestState as is, including loading = true.
                  viewModelScope.launch {
                        val owner = this@SettingInterestsViewModel
                        val staticInterests = interestsStatic
                        owner.loadInterests(context, staticInterests)
                  }
                }
                is Either.Left -> {
                  // The failed result itself is kept as the state's interests
                  val failedState = UiInterestState(interests = result)
                  uiInterestState.value = failedState
                }
            }
        }
    }
}
