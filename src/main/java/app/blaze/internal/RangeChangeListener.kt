/*
 * Emits each start and end range as a Pair to the view model's rangeChannel.
 */
package app.blaze.internal

internal class RangeChangeListener(
    private val viewModel: MomentsViewModel,
) : (Long, Long) -> Unit {
    override fun invoke(startRange: Long, endRange: Long) {
        viewModel.rangeChannel.emit(Pair(startRange, endRange))
    }
}
