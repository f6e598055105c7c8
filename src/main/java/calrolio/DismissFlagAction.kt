/*
 * Fetches the venue again and sets isReady, which hides later full-screen loaders.
 */
package calrolio

class DismissFlagAction(val state: CalroLioViewModel) : () -> Unit {
    override fun invoke() {
        state.fetchVenue()
        state.isReady = true

    }


}
