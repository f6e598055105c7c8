/*
 * Runs session start-up in order. It reads SHOW_NOTIFICATIONS into loadingState (true if unset),
 * waits for initSession, then sets a Marketing Cloud log listener, even when initSession fails.
 */
package app.maker.ui

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import push.notifications.NotificationLogForwarder

suspend fun LoginSessionViewModel.initSessionCoroutine(
    scope: CoroutineScope,
    context: Context
) {
    loadingState.value = dataStorePreferences.getBoolean("SHOW_NOTIFICATIONS") ?: true
    val sessionRequest = scope.async { initSessionUseCase.initSession() }
    if (sessionRequest.await()) {
        // Styles are enabled only when auth exists and has a non-empty token.
        loginManager.isStylesEnabled = (session.auth != null && !session.auth?.authToken.isNullOrEmpty())
    }
    MarketingCloudSdk.setLogListener(
        NotificationLogForwarder(
            context,
            deepLinkGenerator,
            session
        )
    )
}
