/*
 * ApiError variant for network failures; its exception property returns the wrapped cause.
 */
package app.blaze.internal

data class NetworkErrorRemote(
    override val message: String? = null,
    val cause: Exception? = null,
) : ApiError() {
    override val exception: Exception?
        get() = cause
}
