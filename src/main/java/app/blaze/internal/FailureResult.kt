package app.blaze.internal

/**
 * Failure states. Subclasses may override message and exception, which are both null by default.
 */
sealed class FailureResult(
    // Accepted for callers but not kept
    errorCode: Int? = null,
    open val message: String? = null,
    open val exception: Exception? = null,
) : PlaylistsState()
