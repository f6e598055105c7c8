package ralrivel.ui

/**
 * Called from a coroutine; it suspends until getStreetTypesUseCase returns, then stores the street
 * types with loading cleared.
 */
class StreetTypesContinuation(private val viewModel: RalriVelViewModel) {

    // Referencia al callback: la invocaremos como una función suspend
    suspend operator fun invoke() {
        // Estado de carga antes de la llamada
        viewModel.screenState.value = RalriVelViewModel.UiScreenState(loading = true)

        // 1) Ejecutar la llamada
        val streetTypes = viewModel.getStreetTypesUseCase.invoke()

        // 2) Continuación: cuando vuelve el resultado, actualiza y finaliza
        viewModel.streetTypesState.value = viewModel.streetTypesState.value.copy(
            loading = false,
            streetTypes = streetTypes
        )
        viewModel.screenState.value = RalriVelViewModel.UiScreenState(loading = false)
    }
}
