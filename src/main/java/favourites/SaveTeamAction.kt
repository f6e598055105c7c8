/*
 * Serves as a no-argument callback that submits the typed team name through the current login
 * service's signUp. The name is read before launching, so edits made during the request do not
 * change what is sent. Loading is raised for the call, and a Right result reloads favourites
 * through getFavourites, which then manages loading itself.
 */
package favourites

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.either.Either
import kotlinx.coroutines.launch
import favourites.FavouriteTeamViewModel.UiLoadingState

class SaveTeamAction(
    private val viewModel: FavouriteTeamViewModel,
    val teamName: MutableState<String>
) : (() -> Unit) {

    override fun invoke() {
        val teamNameForSubmission = teamName.value
        viewModel.viewModelScope.launch {

            viewModel.setLoadingState(UiLoadingState(loading = true))
            val loginService = viewModel.loginManager.getLoginType()
            val result =
                loginService.signUp(
                    teamNameForSubmission,
                    "",
                    viewModel.session.auth?.idToken
                        ?.takeIf { it.isNotEmpty() }
                        ?: viewModel.session.auth?.authToken.orEmpty()
                )
            when (result) {
                is Either.Left -> {
                    viewModel.teamSaved.value = true
                    viewModel.setLoadingState(UiLoadingState(loading = false))
                }
                is Either.Right -> {
                    viewModel.getFavourites()
                }
            }
        }

    }
}
