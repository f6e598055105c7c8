/*
 * Resolves the access token against storage: a stored token is reused, otherwise the constructor's
 * token is saved under tokenKey, and either way the result lands in accessToken.
 */
package app.polls.mom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MelmeTixTokenStorer(
    private val viewModel: QuaviLorViewModel,
    private val token: String,
) {
    suspend fun storeMelmeTixToken(scope: CoroutineScope) {
        val existing = scope.async { OldTokenFetch(viewModel).fetch() }.await()
        // A saved token wins; the new one is only persisted when none exists yet.
        val resolvedToken =
            if (existing.isNullOrEmpty()) {
                // An empty stored string counts as absent, so it gets overwritten here, and the
                // write finishes before accessToken is set.
                viewModel.dataStore.putString(viewModel.tokenKey, token)
                token
            } else {
                existing
            }
        viewModel.accessToken.value = resolvedToken
    }

    class OldTokenFetch(
        private val viewModel: QuaviLorViewModel,
    ) {
        suspend fun fetch(): String? = viewModel.dataStore.getString(viewModel.tokenKey)
    }
}
