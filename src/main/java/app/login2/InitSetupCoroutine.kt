/*
 * Runs the login startup steps in a fixed order on a shared loginManager, and each step takes its
 * use case from that manager. Language setup runs first and is awaited. The ISO code, recaptcha
 * and product checks follow, then brandings and styles are loaded with the consent flow, and the
 * login type's initial setup runs last.
 */
package app.login2

import android.content.Context
import app.football.model.AppSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class InitSetupCoroutine(
    private val loginManager: LoginManager,
    private val languageSetup: AppSession,
    private val consent: MutableStateFlow<Boolean?>,
    private val consentResult: MutableStateFlow<Boolean?>,
    private val context: Context,
    private val successFlag: MutableStateFlow<Boolean?>,
    private val languageCode: String,
    private val email: String
) {

    suspend operator fun invoke(scope: CoroutineScope): Boolean {

        loginManager.languageRequests = scope.async {
            loginManager.setupLanguage(context, successFlag, languageCode, email)
        }

        // Awaiting right after async makes every later check wait for language setup, and an
        // exception from setupLanguage is rethrown here.
        loginManager.languageRequests.await()

        loginManager.checkIsoCode(loginManager.isoCodeAuthUseCase)

        loginManager.checkRecaptcha(loginManager.recaptchaClientUseCase)

        loginManager.checkProducts(loginManager.productsUseCase)

        loginManager.loadBrandingsAndStyles(
            loginManager.brandingsDefaultUseCase,
            loginManager.brandStylesUseCase,
            loginManager.remoteConfigUseCase,
            consent
        )

        // The Boolean returned here comes from initialSetup, not from the earlier steps.
        return loginManager.loginType.initialSetup(consentResult)
    }
}
