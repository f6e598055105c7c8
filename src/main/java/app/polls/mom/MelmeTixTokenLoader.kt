/*
 * Reads the token stored under the view model's tokenKey via TokenFetch and publishes it to
 * accessToken.
 */
package app.polls.mom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MelmeTixTokenLoader(
    private val viewModel: QuaviLorViewModel,
) {
    suspend fun loadMelmeTixToken(scope: CoroutineScope) {
        val storedToken = scope.async { TokenFetch(viewModel).fetch() }.await()
        // An empty stored string becomes null, so accessToken sees one absent value.
        val token = if (storedToken.isNullOrEmpty()) null else storedToken
        viewModel.accessToken.value = token
    }

    class TokenFetch(
        private val viewModel: QuaviLorViewModel,
    ) {
        suspend fun fetch(): String? = viewModel.dataStore.getString(viewModel.tokenKey)
    }
}
