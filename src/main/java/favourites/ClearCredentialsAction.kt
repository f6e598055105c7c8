/*
 * Logs the user out with the current login type, then either removes the stored credentials or
 * only turns the loading flag off, depending on the logout result.
 */
package favourites

import androidx.lifecycle.viewModelScope
import app.either.Either
import app.logging.AppLogger
import app.repositories.UiError
import kotlinx.coroutines.launch

class ClearCredentialsAction(private val favouritePlayerViewModel: FavouritePlayerViewModel) : Function0<Unit> {
    override fun invoke() {
        // Runs in the view model's scope, so the logout is cancelled when the view model is
        // cleared.
        this.favouritePlayerViewModel.viewModelScope.launch {
            val loginType = this@ClearCredentialsAction.favouritePlayerViewModel.loginManager.getLoginType()
            when (val status = loginType.logout()) {
                is Either.Right -> {
                    AppLogger.log("CLEAR CREDENTIALS: RIGHT")
                    this@ClearCredentialsAction.favouritePlayerViewModel.removeCredentials()
                }

                is Either.Left -> {
                    // A UiError failure still removes credentials, just as a success does; any
                    // other failure only sets loading to false and keeps the credentials.
                    when (status.value) {
                        is UiError -> {
                            this@ClearCredentialsAction.favouritePlayerViewModel.removeCredentials()
                        }

                        else -> this@ClearCredentialsAction.favouritePlayerViewModel.setLoading(
                            FavouritePlayerViewModel.UiLoadingState(false)
                        )
                    }
                }
            }
        }
    }
}
