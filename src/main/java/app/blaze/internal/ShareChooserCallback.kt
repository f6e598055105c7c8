/*
 * Opens the share chooser from the host with the given message; null is ignored.
 */
package app.blaze.internal

internal class ShareChooserCallback(
    private val host: MomentsFragment,
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        p1?.let { message ->
            invokeShareChooser(host, message)
        }
    }
}
