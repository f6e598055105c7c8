/*
 * A function object that calls the wrapped lambda each time it is invoked.
 */
package ralrivel.ui

internal class InvokeAction(private val itemViewModel: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        itemViewModel.invoke()
    }
}
