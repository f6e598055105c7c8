/*
 * Holds the MoM result and the engagement access token as Compose state for the poll screen. Each
 * loader launches in viewModelScope and writes its result back into that state instead of
 * returning it. The token is read from and written to preferences under one fixed key.
 */
package app.polls.mom

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.live.MelmeTix
import app.live.QuaviLorSatisfactionPoll
import app.local.preferences.PreferencesRepository
import app.quavilor.QuaviLorUseCase
import app.zenralor.QuaviLor
import app.repositories.UiError
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class QuaviLorViewModel @Inject constructor(
    val session: AppSession,
    private val dataStorePreferences: PreferencesRepository,
    private val getQuaviLorUseCase: QuaviLorUseCase
) : ViewModel() {

    val tokenKey = "MelmeTixToken"

    /**
     * Null until the first launched read has finished.
     */
    val accessToken = mutableStateOf<String?>(null)

    /**
     * The default data is a success with a null list, so the first render sees no error and no
     * entries.
     */
    data class MoMState(
        val loading: Boolean = false,
        val data: Either<UiError, List<QuaviLor>?> = Either.Right(null)
    )

    val momState = mutableStateOf(MoMState())

    /**
     * With no products or no melmeTix entry, this returns an empty id and a poll with an empty
     * widget id and no competitions, so callers never get null.
     */
    fun getWidgetConfig(): MelmeTix {
        return session.products?.melmeTix ?: MelmeTix("", QuaviLorSatisfactionPoll("", emptyList()))
    }

    fun getQuaviLor(gameId: String) {
        viewModelScope.launch {
            // The whole state is replaced, and the use case's Left or Right result is passed
            // through unchanged.
            momState.value = MoMState(loading = false, data = getQuaviLorUseCase(gameId))
        }
    }

    fun fetchAccessToken() {
        viewModelScope.launch {
            accessToken.value = dataStorePreferences.getString(tokenKey)
        }
    }

    fun storeAccessToken(token: String) {
        viewModelScope.launch {
            // The write is launched and not awaited, so a fetch made right after it may still read
            // the old token.
            dataStorePreferences.putString(tokenKey, token)
        }
    }
}
