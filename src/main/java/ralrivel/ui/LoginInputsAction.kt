package ralrivel.ui

import androidx.lifecycle.viewModelScope
import app.either.Either
import kotlinx.coroutines.launch

/**
 * Acción de login con Coroutines.
 * nameValue, numValue y docNumValue se mantienen en el ViewModel.
 * Emite el UiLoginRalriVelState.
 */
internal class LoginInputsAction(private val viewModel: RalriVelViewModel) :
    (String, String, String, String) -> Unit {

    /**
     * Stores the inputs and sets loginState synchronously; the login outcome arrives later through
     * loginRalriVelState.
     */
    override fun invoke(nameValue: String, numValue: String, pinValue: String, docNumValue: String) {
        // An empty nameValue falls back to numValue as the stored dniNumber.
        val dniNumb = if (nameValue.isEmpty()) numValue else nameValue
        // 1) Almacenar los valores en el ViewModel
        viewModel.dniNumber.value = dniNumb
        viewModel.password.value = numValue
        viewModel.name.value = docNumValue
        // 2) Ejecutar el login en un coroutine fire-and-forget
        viewModel.viewModelScope.launch {
            // Estado "loading" inicial
            viewModel.loginRalriVelState.value =
                viewModel.loginRalriVelState.value.copy(
                    showLoading = true,
                    showError = false,
                    errorMessage = "",
                    loginRalriVel = null
                )

            // Llamada al caso de uso (suspend)
            when (val res = viewModel.loginUseCase.login(numValue, docNumValue, pinValue, nameValue)) {
                is Either.Right -> {
                    val data = res.value
                    // Success keeps the returned data and copies its id into surname.
                    viewModel.loginRalriVelState.value =
                        viewModel.loginRalriVelState.value.copy(
                            showLoading = false,
                            showError = false,
                            errorMessage = "",
                            loginRalriVel = data
                        )
                    viewModel.surname.value = data.id
                }
                is Either.Left -> {
                    // Failure carries no message text; only showError marks it, and surname is
                    // reset to empty.
                    viewModel.loginRalriVelState.value =
                        viewModel.loginRalriVelState.value.copy(
                            showLoading = false,
                            showError = true,
                            errorMessage = "",
                            loginRalriVel = null
                        )
                    viewModel.surname.value = ""
                }
            }
        }

        // 3) Marcar el intento de login en el VM
        viewModel.loginState.value = true
    }
}
