/*
 * Function object that forwards each invoke call to the wrapped callback.
 */
package app.login.ueno

internal class LoginClickHandler(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
