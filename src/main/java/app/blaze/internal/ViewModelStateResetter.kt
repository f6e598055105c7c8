/*
 * When invoked, sets the fragment view model's hideSlide value to HideSlideEvent.
 */
package app.blaze.internal

internal class ViewModelStateResetter(
    private val fragment: StoriesFragment2,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.hideSlide.value = HideSlideEvent
    }
}
