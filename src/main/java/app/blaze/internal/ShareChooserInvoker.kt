/*
 * For a non-null share URL, stops the player view model's loading, disables it and opens the
 * fragment's share chooser; a null URL does nothing.
 */
package app.blaze.internal

internal class ShareChooserInvoker(
    private val fragment: MomentsPlayerFragment,
) : (String?) -> Unit {

    override fun invoke(shareUrl: String?) {
        shareUrl?.let {
            fragment.playerViewModel.setLoading(false)
            fragment.playerViewModel.setEnabled(false)
            fragment.invokeShareChooser(it)
        }
    }
}
