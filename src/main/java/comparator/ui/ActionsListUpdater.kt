/*
 * Publishes each received actions list by replacing the screen state's uiEvent value.
 */
package comparator.ui

internal class ActionsListUpdater(
    private val comparatorState: ComparatorScreenState,
) : Function1<List<Any?>, Unit> {
    override fun invoke(
        actions: List<Any?>
    ) {
        comparatorState.uiEvent.value = actions
    }
}
