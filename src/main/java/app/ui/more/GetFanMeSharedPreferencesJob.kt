package app.ui.more

/**
 * Delegates to getLocalFanUseCase and leaves view-model state untouched.
 */
suspend fun MoreViewModel.GetFanMeSharedPreferencesJob(): FanMeScheme {

    return getLocalFanUseCase.get()
}
