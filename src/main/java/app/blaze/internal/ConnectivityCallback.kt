/*
 * When called with false and the host has a context, calls promptNoInternetConnection; true is
 * ignored.
 */
package app.blaze.internal

internal class ConnectivityCallback(
    private val fragment: PagerHost,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (!p1) {
            fragment.context?.let { ctx ->
                promptNoInternetConnection(ctx)
            }
        }
    }
}
