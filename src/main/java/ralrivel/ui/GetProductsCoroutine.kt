/*
 * Fetches products through the view model's use case and publishes them as a new ProductsState.
 */
package ralrivel.ui

suspend fun TicketDetailViewModel.getProductsCoroutine() {
    getProductsUseCase().also { result ->
        productsState.value = ProductsState(products = result)
    }
}
