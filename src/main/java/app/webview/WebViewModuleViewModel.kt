/*
 * Backs a web view screen: it reads url, title and a navbar flag from saved navigation arguments,
 * applies the injected language to a given Context, and saves a code string to preferences.
 * Missing url or title become empty strings.
 */
package app.webview

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.football.model.Language
import app.local.preferences.PreferencesRepository
import data.local.profile.GetLocalGuestUseCase
import kotlinx.coroutines.launch
import java.util.Locale

class WebViewModuleViewModel(
    savedStateHandle: SavedStateHandle,
    private val dataStorePreferences: PreferencesRepository,
    private val getLocalGuestUseCase: GetLocalGuestUseCase,
    private val language: Language,
) : ViewModel() {

    val url = savedStateHandle.get<String>("url") ?: ""
    val title = savedStateHandle.get<String>("title") ?: ""
    /**
     * A missing key yields null, and String?.toBoolean() is true only for "true" in any case, so
     * an absent or other value means false.
     */
    val isLinkFromNavbar = savedStateHandle.get<String>("isLinkFromNavbar").toBoolean()

    @Suppress("DEPRECATION")
    fun applyLanguage(context: Context) {
        val langCode = language.locale
        val resources = context.resources
        val locale = Locale(langCode)
        val config = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        // Also changes the process-wide default locale, so later Locale.getDefault() calls return
        // it.
        Locale.setDefault(locale)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun saveCodeToGetToken(code: String) {
        // The write runs asynchronously in viewModelScope and is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            dataStorePreferences.putString(
                key = "CODE_TO_GET_TOKEN",
                value = code,
            )
        }
    }
}
