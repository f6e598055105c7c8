package profile

import app.either.Either
import app.repositories.UiError

/**
 * Fetches the fan profile, copies its avatar to the stored fan and keeps the fan in the session.
 */
class FetchFanCoroutine(
    private val viewModel: ProfileViewModel
) {
    suspend fun fetch() {
        val response = viewModel.loginManager.getLoginType().fetchProfile()
        when (response) {
            is Either.Right -> {
                val fanUser = response.value
                // With no stored fan nothing is written, but the session fan is still replaced. A
                // null avatar is stored as an empty string.
                val fanItem = viewModel.fanDao.getAllUsers()
                fanItem?.let { fan ->
                    fan.avatar = fanUser?.avatar ?: ""
                    viewModel.fanDao.updateUser(fan)
                }
                viewModel.session.fan = fanUser
            }
            is Either.Left -> {
                // Only an offline error shows the logout dialog and clears credentials. Any other
                // Left is ignored.
                if (response.leftValue is UiError.OfflineError) {
                    // Manejar error de conexion
                    viewModel.showLogoutDialog.value = true
                    viewModel.clearCredentials()
                }
            }
        }
    }
}
