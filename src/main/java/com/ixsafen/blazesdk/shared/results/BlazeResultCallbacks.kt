@file:JvmName("BlazeResultKt")

package com.ixsafen.blazesdk.shared.results

import androidx.annotation.Keep

/**
 * Executes a callback if the [BlazeResult] represents a failure.
 *
 * This extension function on [BlazeResult] is designed to allow handling of failure cases through the provided callback.
 * The callback receives the error message and the exception, providing access to details about the failure.
 *
 * @param T The type of the data in the [BlazeResult].
 * @receiver The [BlazeResult] to check for failure.
 * @param callback The callback function to handle the failure. It takes the error message and cause as parameters.
 * @return The original [BlazeResult] for further operations.
 */
@Keep
fun <T> BlazeResult<T>.doOnFailure(
    callback: (String?, Exception?) -> Unit
): BlazeResult<T> {
    // Only an Error runs the callback and a Success passes through, so a chain of doOnSuccess and
    // doOnFailure runs exactly one of them.
    if (this is BlazeResult.Error) {
        // Either argument may be null, since every Error field defaults to null.
        callback(this.message, this.cause)
    }
    // Returns the receiver itself so calls can be chained.
    return this
}

/**
 * Executes a callback if the [BlazeResult] represents a success.
 *
 * This extension function on [BlazeResult] is designed to allow handling of successful cases through the provided callback.
 * The callback receives the success value, providing access to the result of the operation.
 *
 * @param T The type of the data in the [BlazeResult].
 * @receiver The [BlazeResult] to check for success.
 * @param callback The callback function to handle the success. It takes the success value as a parameter.
 * @return The original [BlazeResult] for further operations.
 */
@Keep
fun <T> BlazeResult<T>.doOnSuccess(
    callback: (T) -> Unit
): BlazeResult<T> {
    if (this is BlazeResult.Success) {
        callback(this.value)
    }
    return this
}
