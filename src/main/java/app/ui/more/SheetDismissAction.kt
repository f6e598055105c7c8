/*
 * Dismiss callback that launches a coroutine in the given scope and calls onDismiss with false. It
 * returns before onDismiss runs.
 */
package app.ui.more

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetDismissAction(
    private val scope: CoroutineScope,
    private val onDismiss: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            onDismiss(false)
        }
    }
}
