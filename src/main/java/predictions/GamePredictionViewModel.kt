/*
 * Loads the active predictions list and then the current user's own predictions, which are merged
 * into it before the result is published through `uiState` and the `loading` flag. The user is
 * treated as a guest whenever the session's auth token is null or empty, and that check picks both
 * the fetch and the submit use cases. `sendPrediction` posts a prediction, sets `predictionSaved`
 * and reloads through `getPredictions`. The reload's user-predictions step then turns that flag
 * into a single `successEvents` emission and clears it. Sponsor lookups run separately and write
 * straight into a state owned by the caller.
 */
package predictions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.domain.usecases.SponsorsDataSource
import app.football.model.AppSession
import app.football.model.Sponsor
import app.predictions.GetActivePredictionsHomeUseCase
import app.predictions.GetFanUserPredictionsUseCase
import app.predictions.GetUserPredictionsUseCase
import app.predictions.PostPredictFanUseCase
import app.predictions.PostPredictGuestUseCase
import app.repositories.UiError
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prediction.model.Prediction

class GamePredictionViewModel(
    val session: AppSession,
    private val getActivePredictionsHomeUseCase: GetActivePredictionsHomeUseCase,
    private val getGuestUserPredictionsUseCase: GetUserPredictionsUseCase,
    private val getFanUserPredictionsUseCase: GetFanUserPredictionsUseCase,
    private val postPredictGuestUseCase: PostPredictGuestUseCase,
    private val postPredictFanUseCase: PostPredictFanUseCase,
    private val getSponsorsByFormatUseCase: SponsorsDataSource,
) : ViewModel() {

    val predictionText = mutableStateOf("")

    private val uiState = mutableStateOf(UiState())

    val predictState = mutableStateOf(UiPredictState())

    val loading = mutableStateOf(false)

    val isEditing = mutableStateOf(false)

    val isSubmitEnabled = mutableStateOf(false)

    val predictionSaved = mutableStateOf(false)

    val hasError = mutableStateOf(false)

    /**
     * Filled in place by `getPredictions` and then changed by the merge. `UiState.predictions`
     * holds this same list object, not a copy.
     */
    val generalPredictions = arrayListOf<Prediction>()
    private val userPredictions = arrayListOf<Prediction>()

    /**
     * `true` is written on a confirmed save, and `successState` exposes it read-only. The shown
     * code never sets it back to `false`.
     */
    val successEvents = MutableStateFlow(false)
    val successState = successEvents.asStateFlow()

    val errorEvents = MutableStateFlow(false)
    val errorState = errorEvents.asStateFlow()

    /**
     * `loading` stays `true` after a successful fetch, because the nested `getUserPredictions`
     * launch is what clears it. Only a failure of the general fetch clears it here.
     */
    fun getPredictions() {
        viewModelScope.launch {
            // `predictState` is only reset in the shown code, so every reload starts from its
            // defaults.
            predictState.value = UiPredictState()
            uiState.value = UiState(loading = true)
            setLoading(true)
            when (val response = getActivePredictionsHomeUseCase()) {
                is Either.Right ->  {
                    generalPredictions.clear()
                    generalPredictions.addAll(response.value.data)
                    viewModelScope.launch { getUserPredictions() }
                }
                is Either.Left -> {
                    uiState.value = UiState(loading = false, error = response.leftValue)
                    setLoading(false)
                }
            }
        }
    }

    fun getUiState() = uiState.value

    fun setPredictionSaved(saved: Boolean) {
        predictionSaved.value = saved
    }

    private fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /**
     * Does nothing when the prediction has no sponsor or its collection is empty. A failed lookup
     * leaves `sponsorInfo` as it was.
     */
    fun getSponsorOfPrediction(
        sponsorInfo: MutableState<Sponsor?>,
        prediction: Prediction
    ) {
        viewModelScope.launch {
            val predictionSponsor = prediction.sponsor ?: return@launch
            if (predictionSponsor.collection.isEmpty()) return@launch
            val isoCode = session.isoCode
            // The sponsor lookup runs on the IO dispatcher, and the result is written back in the
            // `viewModelScope` context.
            when (val response = withContext(Dispatchers.IO) {
                getSponsorsByFormatUseCase(predictionSponsor.format, isoCode, predictionSponsor.collection)
            }) {
                is Either.Right -> {
                    val sponsors = response.value
                    // First sponsor of the first returned row, if any
                    sponsorInfo.value = sponsors.firstOrNull()?.let { sponsorsRow ->
                        sponsorsRow.sponsors?.let {
                            it.firstOrNull()
                        }
                    }
                }
                is Either.Left -> {}
            }
        }
    }

    private suspend fun getUserPredictions() {
        val collectUserPredictions = when {
            // A null or empty auth token selects the guest fetch. Otherwise the fan id is the ID
            // token, or the auth token when the ID token is null or empty.
            session.auth?.authToken == null || session.auth?.authToken?.isEmpty() == true -> getGuestUserPredictionsUseCase()
            else -> {
                var userId: String? = ""
                userId = session.auth?.idToken
                if (userId.isNullOrEmpty()) {
                    userId = session.auth?.authToken ?: ""
                }
                getFanUserPredictionsUseCase(userId)
            }
        }
        when (val response = collectUserPredictions) {
            is Either.Right -> {
                userPredictions.clear()
                userPredictions.addAll(response.value.data)

                // Copy the user's own prediction onto the matching game of the general list
                generalPredictions.forEach { prediction ->
                    userPredictions.forEach {
                        if (prediction.game?.id == it.game?.id) {
                            prediction.state = it.state
                            prediction.homeScore = it.homeScore
                            prediction.awayScore = it.awayScore
                        }
                    }
                }

                uiState.value = UiState(loading = false, predictions = generalPredictions)
                setLoading(false)
                // `predictionSaved` is only `true` here after `sendPrediction` stored something.
                // That save is reported once, and the flag is cleared so later reloads stay
                // silent.
                if (predictionSaved.value) {
                    successEvents.value = true
                    setPredictionSaved(false)
                }
            }
            is Either.Left -> {
                uiState.value = UiState(loading = false, error = response.leftValue)
                setLoading(false)
            }
        }
    }

    fun sendPrediction(
        newPrediction: String,
        predictDto: PredictDto
    ) {
        viewModelScope.launch {
            setLoading(true)
            // Uses the same guest rule as `getUserPredictions`, so the post and the reload that
            // follows pick matching use cases.
            val isGuest = session.auth?.authToken == null || session.auth?.authToken?.isEmpty() == true
            val collectPredict = when {
                isGuest -> {
                    var definiteUserId = ""
                    // A blank `uuid` counts as absent, so the id falls back to `makerId` and then
                    // to "". The chosen id is written into `predictDto` itself.
                    val appGuestId = session.guest?.uuid?.let { guestId ->
                        guestId.takeIf { it.isNotBlank() }
                    }
                    val odooGuestId = session.guest?.makerId
                    definiteUserId = appGuestId ?: odooGuestId ?: ""
                    predictDto.userId = definiteUserId
                    postPredictGuestUseCase(newPrediction, predictDto)
                }
                else -> {
                    var definiteUserId = ""
                    // The ID token is preferred unless it is null or empty, then the auth token,
                    // then "".
                    definiteUserId = session.auth?.idToken.takeIf { !it.isNullOrEmpty() } ?:
                            session.auth?.authToken ?: ""

                    postPredictFanUseCase(newPrediction, predictDto, definiteUserId)
                }
            }

            when (val response = collectPredict) {
                is Either.Right -> {
                    // The flag must be set before `getPredictions` runs, because the reload's
                    // final step reads it to emit `successEvents`.
                    setPredictionSaved(true)
                    predictionText.value = newPrediction
                    getPredictions()
                }
                is Either.Left -> {
                    // An empty response still means the prediction was stored
                    if (response.leftValue is UiError.NoContent) {
                        setPredictionSaved(true)
                        getPredictions()
                        predictionText.value = newPrediction
                        // `loading` is cleared here only for guests. For fans, `loading` is left
                        // to the reload started by `getPredictions` above.
                        if (isGuest) {
                            setLoading(false)
                        }
                    } else {
                        // Any other error drops the saved flag and raises `errorEvents`. No reload
                        // happens, so the lists keep their previous contents.
                        setPredictionSaved(false)
                        errorEvents.value = true
                        setLoading(false)
                    }
                }
            }
        }
    }

    data class UiPredictState(
        val loading: Boolean = false,
        val responseMessage: Either<UiError, Any>? = null
    )

    /**
     * `error` and `predictions` are set separately. The shown code never sets both at once.
     */
    data class UiState(
        val loading: Boolean = false,
        val error: UiError? = null,
        val predictions: List<Prediction>? = null
    )
}
