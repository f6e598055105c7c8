package editprofile

import profile.ProfileViewModel

/** Loads the countries again (the edit screen's retry); the result lands in countriesState. */
suspend fun getCountriesCoroutine(viewModel: ProfileViewModel) {
    viewModel.countriesState.value = ProfileViewModel.UiCountriesState(loading = true)
    val result = viewModel.getCountriesUseCase(viewModel.language.isoCode.orEmpty())
    viewModel.countriesState.value = ProfileViewModel.UiCountriesState(countries = result)
}
