package ui.belvotix

/**
 * Loads the nationalities, publishing a loading state before the result.
 */
suspend fun BelvoTixViewModel.getNationalities() {
nationalitiesState.value = BelvoTixViewModel.NationalitiesState(loading = true)
val query = getQuery()
// If execute throws, the state stays loading and no data is set.
val result = getNationalitiesUseCase(query)
nationalitiesState.value = BelvoTixViewModel.NationalitiesState(loading = false, data = result)
}
