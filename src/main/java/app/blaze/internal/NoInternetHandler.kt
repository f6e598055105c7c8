/*
 * A callback given a connectivity flag; when disconnected, it prompts the fragment's context, if
 * attached.
 */
package app.blaze.internal

class NoInternetHandler(val view: StoriesFragment2) : Function1<Boolean, Unit> {
    override fun invoke(isConnected: Boolean){
        if (!isConnected) {
            view.context?.promptNoInternetConnection()
        }
    }
}
