/*
 * Passes a StoreAction for the fragment to the doAfterLoad of its view-model state.
 */
package app.blaze.internal

private class StoreLoader(
    private val store: MomentsFragment,
) {
    suspend fun load() {
        val document = store.viewModel.state
        document.doAfterLoad(StoreAction(store))
    }
}
