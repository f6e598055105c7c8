/*
 * Callback that passes the session config's legalPages value to onResult each time it runs.
 */
package consent

class UrlCallbackAction(private val onResult: (String?) -> Unit, private val viewModel: ConsentsAllDspViewModel) : () -> Unit {
    override fun invoke() {
        val callbackUrl = viewModel.session.config.legalPages
        onResult(callbackUrl)
    }
}
