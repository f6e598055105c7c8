package app.module

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PasswordSubmitLambda(
    private val viewModel: GenericScreenViewModel,
    private val passwordState: MutableState<String>
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // The password is read when the submit fires, not when this lambda is built.
        this.viewModel.viewModelScope.launch(block = HiddenPageLoader(
            viewModel = this.viewModel,
            password = passwordState.value
        ))
    }
}
