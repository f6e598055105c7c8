/*
 * Turns a password submit into a HiddenPageLoader run in the view model's scope, using the
 * password state's value at the moment of the click.
 */
package app.module

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PasswordSubmitLambda(
    private val viewModel: GenericScreenViewModel,
    private val passwordState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val loader = HiddenPageLoader(
            viewModel = this.viewModel,
            password = passwordState.value
        )
        this.viewModel.viewModelScope.launch { loader() }
    }
}
