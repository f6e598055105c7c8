/*
 * Runs InitSetupCoroutine on the IO dispatcher with the view model's state holders and the fixed
 * values es and es-es, and suspends until it finishes.
 */
package app.maker.ui

import android.content.Context
import app.login2.InitSetupCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginSessionViewModel.initialSetupCoroutine(context: Context) {
    withContext(Dispatchers.IO) {
        InitSetupCoroutine(loginManager, session, firstTimeState, notificationsState, context, languageState, "es", "es-es")(this)
    }
}
