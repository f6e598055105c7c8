package com.ixsafen.blazesdk.shared.results

import androidx.annotation.Keep
import app.blaze.internal.EntryPoint
import core.ErrorCode

/**
 * Sealed class representing the possible outcomes of an operation.
 * It is designed to encapsulate the success or failure of an operation, allowing
 * for structured and type-safe handling of results.
 */
@Keep
sealed class BlazeResult<out R> {

    /**
     * Represents a successful outcome of an operation.
     *
     * @param R The type of the value returned on successful completion.
     * @property value The result value of the operation.
     */
    @Keep
    data class Success<out R>(val value: R) : BlazeResult<R>()

    /**
     * Represents a failed outcome of an operation.
     *
     * @property domain The domain or category of the error (from [EntryPoint]).
     * @property reason The specific reason or code for the error.
     * @property cause The underlying exception that caused this failure, if any.
     * @property message A human-readable message describing the error.
     */
    @Keep
    data class Error(
        var domain: EntryPoint? = null,
        var reason: ErrorCode? = null,
        var message: String? = null,
        var cause: Exception? = null,
    ) : BlazeResult<Nothing>()
}
