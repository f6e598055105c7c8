/*
 * Requests the profile with the session's auth token, using an empty string when there is none. On
 * Right it launches isPrivacyPolicyRead without waiting for it. On Left it raises mutableAuthFlow.
 */
package app.login.druid

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class UrlsLoader(private val viewModel: LoginScreenDruidViewModel) {
    suspend operator fun invoke() {
        viewModel.getProfileDruid(viewModel.session.auth?.authToken ?: "")
            .mapRight {
                viewModel.viewModelScope.launch {
                    viewModel.isPrivacyPolicyRead()
                }
            }
            .mapLeft {
                viewModel.mutableAuthFlow.value = true
            }
    }
}
