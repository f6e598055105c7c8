package app.login.druid

import kotlinx.coroutines.CoroutineScope

/** Ends the session again right after a prospect signs in, when the config asks for it. */
internal class ClearSessionAction(private val viewModel: LoginScreenDruidViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clearCredentials()
    }
}
