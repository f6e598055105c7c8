package app.blaze.internal

// code is accepted for callers but not kept
internal sealed class BaseError(
    code: Int? = null,
    override val message: String? = null,
    override val exception: Exception? = null
) : ApiError()
