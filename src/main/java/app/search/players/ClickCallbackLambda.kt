/*
 * Function object that forwards each invoke call to the wrapped onClick callback.
 */
package app.search.players

class ClickCallbackLambda(val onClick : () -> Unit) :() -> Unit{
    override fun invoke() {
        onClick()
    }
}
