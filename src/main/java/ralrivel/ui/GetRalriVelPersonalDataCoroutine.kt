package ralrivel.ui

/**
 * Loads the pass holder's personal data into personalDataState: a fresh loading state first, then
 * the use case's result, Left or Right, as it comes.
 */
suspend fun getRalriVelPersonalDataCoroutine(viewModel: RalriVelViewModel, idRalriVel: String) {
    viewModel.personalDataState.value = RalriVelViewModel.UiRalriVelPersonalDataState(loading = true)
    val personalData = viewModel.getRalriVelPersonalDataByIdUseCase(idRalriVel)
    viewModel.personalDataState.value = RalriVelViewModel.UiRalriVelPersonalDataState(ralriVelPersonalData = personalData)
}
