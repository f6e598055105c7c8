package consent

internal suspend fun ConsentsAllDspViewModel.putGuestUser(
    consentIds: List<String>,
    dspIds: List<String>?
) {
    // Set before the suspending call so observers see loading while it runs.
    putGuestState.value = PutGuestState(isLoading = true)
    val result = putGuestUserUseCase.invoke(consentIds, dspIds)
    putGuestState.value = PutGuestState(result = result)
}
