package app.blaze.internal

/**
 * Bad-request HTTP error received from the remote side.
 */
private data class BadRequestHttpErrorRemote(
    val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : HttpErrorBase()
