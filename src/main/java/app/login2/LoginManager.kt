/*
 * Runs the start-up checks for the login flow and keeps the state they produce. setupLanguage
 * builds an ordered list of language codes: the saved guest language, or else the given locale,
 * followed by the device languages. It resolves that list through the languages use case, then
 * copies the chosen locale and iso code into the shared Language object and the preference stores.
 * The iso-code, products and recaptcha checks reduce an Either to a Boolean.
 * loadBrandingsAndStyles runs brandings, styles and remote config in that order and stops at the
 * first failure, leaving isLoggedIn false and the passed flow false.
 */
package app.login2

import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import app.config.Config
import app.config.LoginConfig
import app.dsp.GetIsoCodeAuthUseCase
import app.domain.usecases.GetBrandStylesUseCase
import app.domain.usecases.GetBrandingsDefaultUseCase
import app.domain.usecases.GetLanguagesUseCase
import app.domain.usecases.GetProductsUseCase
import app.domain.usecases.GetRecaptchaClientUseCase
import app.domain.usecases.GetRemoteConfigUseCase
import app.either.Either
import app.football.model.BrandStyles
import app.football.model.Brandings
import app.football.model.Language
import app.local.preferences.PreferencesRepository
import app.repositories.UiError
import app.logging.AppLogger
import com.google.android.recaptcha.RecaptchaClient
import com.weldaria.maker.repositories.remote.dto.config.IsoCodeDto
import data.local.profile.GetLocalGuestUseCase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking

class LoginManager (
    val getLocalGuestUseCase: GetLocalGuestUseCase,
    val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    val getBrandingsDefaultUseCase: GetBrandingsDefaultUseCase,
    val getBrandStylesUseCase: GetBrandStylesUseCase,
    val getRecaptchaClientUseCase: GetRecaptchaClientUseCase,
    val getProductsUseCase: GetProductsUseCase,
    val getLanguagesUseCase: GetLanguagesUseCase,
    val getIsoCodeAuthUseCase: GetIsoCodeAuthUseCase,
    private val language: Language,
    private val dataStorePreferences: PreferencesRepository,
) {

    /**
     * Being lateinit, it must be assigned before getProvider or getLoginType is called, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loginType:LoginService

    /** The login service in use, the one LoginSessionViewModel sets. */
    fun getProvider(): LoginService = loginType

    /** The language set-up that InitSetupCoroutine starts and awaits before the other checks. */
    lateinit var languageRequests: Deferred<Language?>

    // The set-up steps' use cases under the names InitSetupCoroutine reads them by.
    val isoCodeAuthUseCase: GetIsoCodeAuthUseCase get() = getIsoCodeAuthUseCase
    val recaptchaClientUseCase: GetRecaptchaClientUseCase get() = getRecaptchaClientUseCase
    val productsUseCase: GetProductsUseCase get() = getProductsUseCase
    val brandingsDefaultUseCase: GetBrandingsDefaultUseCase get() = getBrandingsDefaultUseCase
    val brandStylesUseCase: GetBrandStylesUseCase get() = getBrandStylesUseCase
    val remoteConfigUseCase: GetRemoteConfigUseCase get() = getRemoteConfigUseCase

    /** The same login service under the name the screens and graphs call it by. */
    @JvmName("loginService") // the loginType property already takes getLoginType() on the JVM
    fun getLoginType(): LoginService = loginType

    private var languageState: Deferred<Language>? = null
    var isLoadingLanguage: Boolean = false
    var isLoadingBrandings: Boolean = false
    var isLoadingProducts: Boolean = false
    /**
     * Only loadBrandingsAndStyles writes this, so it stays false until the remote config step
     * succeeds.
     */
    var isLoggedIn: Boolean = false
        private set

    var isRecaptchaEnabled = true

    var isStylesEnabled = true

    var isConfigEnabled = true

    var resetPending = false

    // LOADING
    val loadingState = MutableStateFlow(false)
    /**
     * A read-only view for observers, while writes go through loadingState.
     */
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()


    // ERRORS
    val errorState = MutableStateFlow<Boolean?>(null)
    /**
     * Starts as null, so observers can tell an unset value apart from true or false.
     */
    val error: StateFlow<Boolean?> = errorState.asStateFlow()




    /**
     * Each call runs the guest use case again, and it returns null when there is no stored guest
     * or the attribute is missing.
     */
    suspend fun getSavedExternalIdentities(): String? {
         return getLocalGuestUseCase.invoke()?.externalIdentitiesAtt
    }

    suspend fun getSavedGuestUserUuid(): String? {
        return getLocalGuestUseCase.invoke()?.uuid
    }

    /**
     * setupLanguage passes the class's own getLocalGuestUseCase here, so the result comes from the
     * same guest lookup as the public getters.
     */
    private suspend fun getSavedAppLanguage(getLocalGuestUseCase: GetLocalGuestUseCase): String? {
        return getLocalGuestUseCase.invoke()?.language
    }



    /**
     * Any Right gives true whatever IsoCodeDto it holds, and a Left gives false without reading
     * the UiError.
     */
    suspend fun checkIsoCode(isoCodeAuthUseCase: GetIsoCodeAuthUseCase): Boolean {
        when (val result = isoCodeAuthUseCase()) {
            is Either.Right<IsoCodeDto> -> {
                return true
            }

            is Either.Left<UiError> -> {
                return false
            }
        }
    }

    suspend fun setupLanguage(
        context: Context,
        isLoading: MutableStateFlow<Boolean?>,
        languageLocale: String,
        isoCode: String
    ): Language? {
        // Comes from the system resources rather than the given context, so the list reflects the
        // device's locale settings.
        val sysLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        // Reads the saved language, falling back to the given locale
        val savedLocaleLanguage = runBlocking {
            val localLanguageSaved = getSavedAppLanguage(getLocalGuestUseCase)
            if (localLanguageSaved?.isNotEmpty() == true) {
                AppLogger.ReporterInstance.log("INITAL SETUP: gettingSavedLocaleLanguage")
                localLanguageSaved
            } else {
                languageLocale
            }
        }

        // Candidates go first-to-last as the saved or fallback code, then device languages that
        // differ from it. With saved "es" and device [en, es], the loop adds "en", skips "es", and
        // the insert gives ["es", "en"].
        val array = ArrayList<String>()
        for (index in 0..sysLocale.size()) {
            val systemLanguage = sysLocale.get(index)
            if (systemLanguage != null && savedLocaleLanguage != systemLanguage.language) {
                array.add(systemLanguage.language)
            }
        }
        // When both the saved language and languageLocale are empty, nothing is inserted and the
        // list holds only device languages.
        if(savedLocaleLanguage.isNotEmpty()) array.add(0,savedLocaleLanguage)

        // The use case gets the whole ordered list, and which entry it settles on is decided
        // inside the use case.
        when (val result = getLanguagesUseCase.invoke(array)) {
            is Either.Right<Language> -> {
                AppLogger.ReporterInstance.log("INITAL SETUP: getLanguage ${result.value.id}")
                // This changes the injected Language instance in place, so every holder of that
                // same instance sees the new locale and iso code.
                language.locale = result.value.locale
                language.isoCode = result.value.isoCode
                // On success the locale goes to both the "MAKDataStorePreferences"
                // SharedPreferences and the repository, which gets "" for a null locale.
                context.getSharedPreferences(
                    "MAKDataStorePreferences",
                    Context.MODE_PRIVATE
                ).edit().putString(
                    "LANGUAGE",
                    result.value.locale
                ).apply()
                dataStorePreferences.putString("LANGUAGE",result.value.locale.orEmpty())
                // The flow reports the outcome, true for a resolved language and false for the
                // fallback, not whether work is still running.
                isLoading.value = true
                AppLogger.ReporterInstance.log("INITAL SETUP: getLanguage success")
                return result.value
            }
            is Either.Left<UiError> -> {
                // On failure the caller's locale and iso code are used, and only SharedPreferences
                // is written, not dataStorePreferences.
                language.locale = languageLocale
                language.isoCode = isoCode
                context.getSharedPreferences(
                    "MAKDataStorePreferences",
                    Context.MODE_PRIVATE
                ).edit().putString(
                    "LANGUAGE",
                    languageLocale
                ).apply()
                isLoading.value = false
                AppLogger.ReporterInstance.log("INITAL SETUP: getLanguage error")
                return null
            }


        }
    }

    /**
     * Gives true for any Right carrying a LoginConfig and false for a Left.
     */
    suspend fun checkProducts(productsUseCase: GetProductsUseCase): Boolean {
        when (val result = productsUseCase.invoke()) {
            is Either.Right<LoginConfig> -> {
                return true

            }

            is Either.Left<UiError> -> {
                return false
            }
        }
    }

    /**
     * A Right gives true without unwrapping the Result inside it.
     */
    suspend fun checkRecaptcha(recaptchaClientUseCase: GetRecaptchaClientUseCase): Boolean {
        when (val result = recaptchaClientUseCase.invoke()) {
            is Either.Right<Result<RecaptchaClient>> -> {
                return true
            }

            is Either.Left<UiError> -> {
                return false
            }
        }
    }

    /**
     * Each step runs only after the one before it returns a Right, so a brandings failure means
     * styles and remote config are never requested.
     */
    suspend fun loadBrandingsAndStyles(
        brandingsDefaultUseCase: GetBrandingsDefaultUseCase,
        brandStylesUseCase: GetBrandStylesUseCase,
        remoteConfigUseCase: GetRemoteConfigUseCase,
        isLoading: MutableStateFlow<Boolean?>
    ) {
        // The Brandings payload is not kept, because this step only needs to know that the call
        // succeeded.
        when (val result = brandingsDefaultUseCase.getBrandingsDefault()) {
            is Either.Right<Brandings> -> {
            }

            is Either.Left<UiError> -> {
                isLoggedIn = false
                isLoading.value = false
                return
            }
        }

        when (val result = brandStylesUseCase.getBrandStyles()) {
            is Either.Right<BrandStyles> -> {

            }

            is Either.Left<UiError> -> {
                isLoggedIn = false
                isLoading.value = false
                return
            }
        }

        when (val result = remoteConfigUseCase.invoke()) {
            is Either.Right<Config> -> {
                // isLoggedIn follows the config's showLogin flag while isLoading is set true
                // either way. For example, showLogin false gives isLoggedIn false with isLoading
                // true.
                isLoggedIn = result.value.moreScreenConfig.showLogin
                isLoading.value = true
            }

            is Either.Left<UiError> -> {
                isLoggedIn = false
                isLoading.value = false
                return
            }
        }
    }
}
