/*
 * Holds ad state for the composables. On creation it reads two persisted flags into bannerState
 * and, in a separate coroutine, fetches ad data for the session's user type and country into
 * adDataState. The two setters persist a flag as true and then mark the matching field on the
 * current ShowBannerState object. showBanner and showDialog start true and are never changed
 * inside this class.
 */
package ads

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdDataTotal
import app.ads.usecase.GetAdDataUseCase
import app.either.Either
import app.football.model.AppSession
import app.local.preferences.PreferencesRepository
import app.model.UserType
import app.repositories.UiError
import kotlinx.coroutines.launch

class AdViewModel(
    val session: AppSession,
    val getAdDataUseCase: GetAdDataUseCase,
    val dataStorePreferences: PreferencesRepository,
) :
    ViewModel() {
    val showBanner = mutableStateOf(true)
    /**
     * Starts true, so AdDialog shows the dialog as soon as it composes with this view model.
     */
    val showDialog = mutableStateOf(true)
    val adDataState = mutableStateOf(AdDataState())
    val bannerState = mutableStateOf(ShowBannerState())

    /**
     * Null means the stored flag has not been read yet. The setters change fields in place, without
     * assigning a new bannerState value.
     */
    data class ShowBannerState(var isBannerShown: Boolean? = null, var isDialogShown: Boolean? = null)

    /**
     * The default Right(null) stands for no data and no error; loading is set to true only while
     * the fetch below runs.
     */
    data class AdDataState(
        val loading: Boolean = false,
        val adData: Either<UiError, AdDataTotal?> = Either.Right(null),
    )

    /**
     * Returns the object held in the state itself, not a copy, so the setters' field writes land
     * directly in bannerState.value.
     */
    fun currentBannerState(): ShowBannerState {
        return bannerState.value
    }

    init {
        // This coroutine and the fetch below run independently, so either may finish first.
        viewModelScope.launch {
            val bannerShown = dataStorePreferences.getBoolean("ONLY_SHOW_BANNER_BANNER_FIRST_TIME")

            val dialogShown = dataStorePreferences.getBoolean("ONLY_SHOW_BANNER_DIALOG_FIRST_TIME")
            // copy overwrites both fields with the stored values, so a field set true by a setter
            // before this read completes is replaced by what was read.
            bannerState.value = currentBannerState().copy(isBannerShown = bannerShown, isDialogShown = dialogShown)
        }
        viewModelScope.launch {
            adDataState.value = AdDataState(loading = true)

            // For example, an auth with token "abc" gives REGISTERED, while a null auth, a null
            // token or an empty token gives GUEST.
            val userType = if (session.auth?.authToken?.isNotEmpty() == true) UserType.REGISTERED else UserType.GUEST

            val data = getAdDataUseCase.fetchAdData(
                page = userType.value,
                country = session.isoCode,
            )
            // The whole state is replaced, which clears loading; adData holds either a UiError or
            // the fetched data, and that data may be null.
            adDataState.value = AdDataState(loading = false, adData = data)
        }
    }

    fun setOnlyShowBannerFirstTime() {
        viewModelScope.launch {
            // The in-memory field is set only after this write returns.
            dataStorePreferences.putBoolean("ONLY_SHOW_BANNER_BANNER_FIRST_TIME", true)
            currentBannerState().isBannerShown = true
        }
    }

    fun setOnlyShowBannerDialogFirstTime() {
        viewModelScope.launch {
            dataStorePreferences.putBoolean("ONLY_SHOW_BANNER_DIALOG_FIRST_TIME", true)
            currentBannerState().isDialogShown = true
        }
    }
}
