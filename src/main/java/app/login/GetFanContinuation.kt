/*
 * Stores the given auth info and, for a non-empty token, fetches the fan user on the IO dispatcher
 * while publishing loading and then final state. On success it links the local guest, registers
 * the fan with the marketing SDK, logs it and waits for the privacy policy refresh; on failure it
 * marks the user logged in.
 */
package app.login

import app.either.Either
import app.login.LoginScreenDspViewModel.UiStateFanUser
import app.model.AuthInfo
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun LoginScreenDspViewModel.getFan(
    userData: AuthInfo,
) {
    authInfoState.value = userData
    val authToken = authInfoState.value.authToken
    // An empty token skips everything and leaves every UI state unchanged.
    if (authToken.isNotEmpty()) {
        uiStateFanUser.value = UiStateFanUser(loading = true)
        val result = withContext(Dispatchers.IO) {
            getFanMeUserUseCase(authToken)
        }
        if (result is Either.Right) {
            val fanUser = result.value
            session.guest?.uuid?.let { guestUuid ->
                withContext(Dispatchers.IO) { postAssociateGuestFanUseCase(guestUuid, fanUser.uuid) }
            }

            SFMCSdk.requestSdk(SdkReadyCallback(fanUser.uuid, this@getFan))

            val info = """
                    ---------Login Fan--------------
                    fanUser id = $fanUser
                    """.trimIndent()
            telemetry.appendLogEntry(context, session.guest?.makerId.orEmpty(), info)
            coroutineScope {
                // Joining inside coroutineScope keeps loading true until the privacy refresh
                // completes.
                val policy = launch { getIsPrivacyPolicyRead() }
                policy.join()
            }
        }
        else loggedInState.value = true
        uiStateFanUser.value = UiStateFanUser(loading = false, result)
    }
}
