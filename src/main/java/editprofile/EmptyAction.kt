/*
 * A shared do-nothing callback, used here as a snackbar dismiss action.
 */
package editprofile

object EmptyAction: () -> Unit{
    override fun invoke() = Unit
}
