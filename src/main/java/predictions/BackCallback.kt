/*
 * Wraps a lambda as a function object that runs it.
 */
package predictions

class BackCallback(private val onBack: () -> Unit): () -> Unit{
    override fun invoke() {
        onBack.invoke()
    }

}
