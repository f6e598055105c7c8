/*
 * Clears the loading flag and the error, then fetches the venue again.
 */
package calrolio

class DismissErrorAction(val state: CalroLioViewModel) : () -> Unit {
    override fun invoke() {
        state.isLayoutsLoading.value = false
        state.clearError()
        state.fetchVenue()
    }

}
