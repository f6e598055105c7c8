/*
 * Sets a loading state, then replaces it with the use case's social networks.
 */
package app.ui.more

suspend fun MoreViewModel.loadSocialNetworks() {
    uiState.value = MoreViewModel.UiState(loading = true)
    getSocialNetworksUseCase().also { socialNetworks ->
        uiState.value = MoreViewModel.UiState(socialNetworks = socialNetworks)
    }
}
