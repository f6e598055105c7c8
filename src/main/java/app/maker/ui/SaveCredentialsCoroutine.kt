/*
 * Stores the username and password in the local auth data: the record returned by fetchMatches is
 * updated in place, or if there is none a new one is saved with id 0 and an empty refresh token.
 * Null inputs are stored as empty strings.
 */
package app.maker.ui

import app.database.entity.AuthInfoTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveCredentialsCoroutine(
    private val viewModel: LoginSessionViewModel,
    private val username: String?,
    private val password: String?
) {
    suspend fun save(scope: CoroutineScope) {
        // The work runs in a child launched in the given scope, but join makes save suspend until
        // it finishes; cancelling that scope also cancels the write.
        scope.launch {
            viewModel.authLocalDataSource.fetchMatches()?.also {
                // update
                it.userName = username.orEmpty()
                it.authToken = password.orEmpty()
                viewModel.authLocalDataSource.saveMatch(it)
            } ?: run {
                // nothing stored yet, store a new entry
                viewModel.authLocalDataSource.saveMatch(
                    AuthInfoTable(
                        userName = username.orEmpty(),
                        id = 0,
                        authToken = password.orEmpty(),
                        refreshToken = ""
                    )
                )
            }
            // Only a non-null username reaches saveLanguage; an empty string still does.
            username?.also {
                viewModel.loginManager.getLoginType().saveLanguage(it)
            }
        }.join()
    }
}
