/*
 * Logs out and stores the result in the view model's clearCredentialsState. When login is enabled,
 * it first runs the refresh-token deletion use case. After logout, it requests the marketing SDK
 * with a ContactKeyReadyListener, but only when the guest uuid is non-empty.
 */
package ralrivel.ui

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

internal suspend fun ClearCredentialsCoroutine(viewModel: RalriVelViewModel, context: Context) {
    if (viewModel.session.config.loginEnabled) {
        viewModel.deleteDruidRefreshTokenUseCase.invoke()
    }

    val result = viewModel.logoutUseCase.logout()
    viewModel.clearCredentialsState.value =
        RalriVelViewModel.UiClearCredentialsState(clearCredentials = result)

    val sfmcUuid = viewModel.session.guest?.uuid
    if (!sfmcUuid.isNullOrEmpty()) {
        SFMCSdk.requestSdk(
            ContactKeyReadyListener(
                context,
                viewModel,
                viewModel.session.guest?.uuid!!
            )
        )
    }
}
