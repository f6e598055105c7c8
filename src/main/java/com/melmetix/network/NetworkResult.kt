/*
 * Models a network call's outcome as either a Success carrying a string body or one of three Error
 * kinds, each with a compact string form.
 */
package com.melmetix.network

sealed class NetworkResult {
    data class Success(
        /**
         * String or Json ie. "{"message":"success"}"
         */
        val data: String
    ) : NetworkResult()

    sealed class Error : NetworkResult() {
        data class HttpError(val code: Int, val errorBody: String?) : Error()

        /**
         * Not a data class, so two instances are equal only when they are the same object.
         */
        class NetworkError(val exception: Exception) : Error()

        class UnknownError(val exception: Exception) : Error() {
            /**
             * Wraps a plain message in a new Exception so callers can report errors without a
             * thrown cause.
             */
            constructor(error: String) : this(Exception(error))
        }
    }

    /**
     * Error forms print only the exception message, while Success prints the full data string.
     */
    override fun toString() = when (this) {
        is Success -> "Success[data=$data]"
        is Error.HttpError -> "HttpError[code=$code,body=$errorBody]"
        is Error.NetworkError -> "NetworkError[exception=${exception.message}]"
        is Error.UnknownError -> "UnknownError[exception=${exception.message}]"
    }
}
