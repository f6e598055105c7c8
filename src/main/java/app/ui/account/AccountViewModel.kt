/*
 * Holds Compose state for an account screen: two boolean flags for sign-out and deletion progress,
 * and three holders for user data, credential clearing and a loading flag. Each holder starts from
 * its data class defaults, so the screen first sees no loading and a Right(null) result.
 */
package app.ui.account

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.authentication.dranolin.DeleteAccountUseCase
import app.authentication.dranolin.SingleSignOutUserUseCase
import app.domain.usecases.LogoutUseCase
import app.either.Either
import app.football.model.AppSession
import app.repositories.UiError
import app.user.UserDranoLin
import kotlinx.coroutines.flow.MutableStateFlow

class AccountViewModel(
    session: AppSession,
    logoutUseCase: LogoutUseCase,
    singleSignOutUserDranoLinUseCase: SingleSignOutUserUseCase,
    deleteAccountDranoLinUseCase: DeleteAccountUseCase,
) : ViewModel() {

    val signingOut = mutableStateOf(false)
    val deletingAccount = mutableStateOf(false)

    init {
        MutableStateFlow(false)
        MutableStateFlow(false)
    }

    /**
     * A Right(null) user means no error and no user loaded yet.
     */
    data class UiUserState(
        val loading: Boolean = false,
        val user: Either<UiError, UserDranoLin?> = Either.Right(null),
    )

    /**
     * The nullable Unit lets the initial Right(null) be told apart from a Right(Unit) result.
     */
    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null),
    )

    data class UiLoadingState(
        val loading: Boolean = false,
    )

    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())

    val userState = mutableStateOf(UiUserState())

    val loadingState = mutableStateOf(UiLoadingState())

}
