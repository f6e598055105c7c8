/*
 * Suspend wrapper that clears the view model's credentials when invoked.
 */
package app.login.druid

class ViewModelInitCoroutine(private val viewModel: LoginScreenDruidViewModel) {
    suspend fun invoke() {
        viewModel.clearCredentials()
    }
}
