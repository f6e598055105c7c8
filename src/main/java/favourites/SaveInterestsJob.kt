package favourites

import app.model.Interest

suspend fun SettingInterestsViewModel.saveInterests(interests: List<Interest>) {
    this.uiSaveInterestState.value = SettingInterestsViewModel.UiSaveInterestState(loading = true)
    // Prefer the ID token; fall back to the auth token, or an empty string when neither is set
    val token = this.session.auth.let { auth ->
        auth?.idToken?.takeIf { it.isNotEmpty() } ?: auth?.authToken
    } ?: ""
    // An empty token is still sent; no request is skipped when the session has no auth.
    val saveInterests =
        this.loginManager.getLoginType().saveFavorites(token, interests)
    // The state is rebuilt from the result alone, whether it succeeded or failed.
    this.uiSaveInterestState.value =
        SettingInterestsViewModel.UiSaveInterestState(saveInterest = saveInterests)
}
