/*
 * Sends the push-enabled choice for the current user to the server and records how it went. It
 * takes the token from the login type, picks guest or fan from the session, calls
 * putNotificationsEnabledUseCase, stores the outcome under IS_PUT_NOTIFICATIONS_SUCCESS and, on
 * success only, appends a status entry through the deep link generator.
 */
package app.maker.ui

import android.content.Context
import app.either.Either
import app.model.UserType
import java.util.Locale

class UpdatePushEnabledCoroutine(
    private val viewModel: LoginSessionViewModel,
    private val pushEnabled: Boolean,
    private val appContext: Context,
) {
    suspend fun update() {
        val userId = viewModel.loginManager.getLoginType().getToken()
        // With an empty token nothing is sent and the stored success flag keeps its earlier value.
        if (userId.isEmpty()) {
            return
        }

        val enabled: Boolean
        val loginType: String
        run {
            // A null fan in the session means guest. The value is lowercased with Locale.ROOT so
            // the string does not vary with the device locale.
            val requestedType = if (viewModel.session.fan == null) UserType.GUEST else UserType.FAN
            enabled = pushEnabled
            loginType = requestedType.value.lowercase(Locale.ROOT)
        }

        val response = viewModel.putNotificationsEnabledUseCase(userId, loginType, enabled)

        when(response) {
            is Either.Left -> {
                // A Left response stores false and writes no log entry.
                viewModel.dataStorePreferences.putBoolean("IS_PUT_NOTIFICATIONS_SUCCESS", false)
            }

            is Either.Right -> {
                viewModel.dataStorePreferences.putBoolean("IS_PUT_NOTIFICATIONS_SUCCESS", true)
                val debugString =
                    """
                        "---------Put Notifications Status--------------
                        Enabled = $enabled
                        UserId = $userId
                        ------------------------------------------------
                        """.trimIndent()
                val deepLinkGenerator = viewModel.deepLinkGenerator
                deepLinkGenerator.appendLogEntry(
                    appContext,
                    viewModel.session.guest?.makerId.orEmpty(),
                    debugString,
                )
            }
        }
    }
}
