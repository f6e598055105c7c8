package com.ixsafen.blazesdk.shared.exceptions

import androidx.annotation.Keep

/**
 * Sealed class to encapsulate different SDK exceptions.
 * Each exception type is represented as a subclass, offering a range of specific error scenarios
 * that might occur during SDK operations.
 *
 * @param message A detailed message describing the exception.
 */
@Keep
sealed class BlazeException(message: String? = null) : Exception(message) {

    /**
     * Exception indicating that an operation, which must be performed on the main thread,
     * was called from a different thread.
     */
    @Keep
    object MainThreadRequiredException : BlazeException("This operation must be executed on the main thread.")

    /**
     * Exception indicating that the widget is not properly initialized.
     * This exception is thrown when an attempt is made to use the widget before it is correctly set up.
     */
    @Keep
    object WidgetNotInitializedException : BlazeException("Widget is not initialized. Call the initWidget() method before using the widget.")

    /**
     * Exception indicating that a clone operation has failed.
     *
     * @param message The detailed message describing why the clone operation failed.
     */
    @Keep
    data class CloneFailureException(override val message: String) : BlazeException(message)
}
