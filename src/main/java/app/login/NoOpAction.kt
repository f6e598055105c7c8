/*
 * Function object that does nothing; the companion holds one instance for reuse.
 */
package app.login

internal class NoOpAction: Function0<Unit> {
    companion object {
        val instance = NoOpAction()
    }
    override fun invoke() {}
}
