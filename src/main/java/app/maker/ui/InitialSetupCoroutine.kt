package app.maker.ui

import android.content.Context
import app.login2.InitSetupCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginSessionViewModel.initialSetupCoroutine(context: Context) {
    // InitSetupCoroutine is the block itself; it runs on the IO dispatcher with Spanish language
    // resources.
    withContext(
        Dispatchers.IO,
        InitSetupCoroutine(
            loginManager = loginManager,
            session = session,
            userState = userState,
            sessionState = sessionState,
            context = context,
            currentLang = language,
            langRes = "es",
            langRegionRes = "es-es"
        )
    )
}
