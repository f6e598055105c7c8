/*
 * Converts a signed-in fan into a prospect and loads that prospect's user, publishing progress
 * through the view model's state holders. It stores authInfo first, then calls the convert use
 * case with the token and guest uuid. If that succeeds, it fetches the fan-me user for the
 * returned prospect id. If that also yields a user, it requests the SDK, writes a telemetry entry,
 * associates the guest and may launch a session clear. A Left from either call sets
 * mutableAuthFlow to true, and both result states are written only after the calls finish.
 */
package app.login.druid

import androidx.lifecycle.viewModelScope
import app.either.Either
import app.login.druid.LoginScreenDruidViewModel.UiStateConvertFanToProspects
import app.login.druid.LoginScreenDruidViewModel.UiStateFanUser
import app.model.AuthInfo
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.launch

fun LoginScreenDruidViewModel.getProspects(
    authInfo: AuthInfo
) {
    viewModelScope.launch {
        authInfoState.value = authInfo
        val authToken = authInfoState.value.authToken
        // An empty token skips the whole block, so only authInfoState changes and the loading and
        // result states keep their previous values.
        if (authToken.length > 0) {
            // Loading is cleared only by the final fanUserState write below, after both use-case
            // calls have returned.
            fanUserState.value = UiStateFanUser(loading = true)
            // A missing guest falls back to an empty uuid instead of skipping the conversion.
            val result = convertFanToProspectUseCase(
                authToken,
                session.guest?.uuid ?: ""
            )
            val prospectFanMeResult = when (result) {
                is Either.Right -> {
                    val prospectId = result.value
                    val prospectFanMeResult = getDruidFanMeUserUseCase(
                        authToken,
                        prospectId
                    )
                    // A Right holding null runs none of the side effects below but is still
                    // returned as the fan-user result.
                    when (prospectFanMeResult) {
                        is Either.Right -> prospectFanMeResult.value?.let { fanUser ->
                            SFMCSdk.requestSdk(ContactKeyUpdater(this@getProspects, prospectId))
                            telemetry.appendLogEntry(
                                context,
                                session.guest?.makerId ?: "",
                                """
                                ---------------Login Prospect-------------------
                                Prospect = $fanUser
                                ------------------------------------------------
                                """.trimIndent()
                            )
                            // Association runs only when the session has a guest uuid.
                            session.guest?.uuid?.let { guestUuid ->
                                postAssociateGuestFanUseCase(
                                    guestUuid,
                                    prospectId
                                )
                            }
                            if (session.config.clearSessionEnabled) {
                                // Launched as a separate coroutine in viewModelScope, so clearing
                                // the session does not hold back the state writes below.
                                viewModelScope.launch(
                                    block = ClearSessionAction(
                                        viewModel = this@getProspects
                                    )
                                )
                            }
                        }
                        is Either.Left -> {
                            mutableAuthFlow.value = true
                        }
                    }
                    prospectFanMeResult
                }
                is Either.Left -> {
                    mutableAuthFlow.value = true
                    null
                }
            }
            convertFanToProspectsState.value = UiStateConvertFanToProspects(result)
            // When conversion failed, prospectFanMeResult is null, so fanUser becomes Right(null)
            // rather than an error value.
            fanUserState.value = UiStateFanUser(fanUser = prospectFanMeResult ?: Either.Right(null))
        }
    }
}
