package com.melmetix.utils

import com.melmetix.network.NetworkResult

/**
 * The SDK's error: a message, a wrapped cause, or a failed network result (an HTTP error keeps its
 * body as the message; errorType names the body's expected error class).
 */
class MelmeTixException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    constructor(cause: Throwable) : this(cause.message, cause)

    constructor(error: NetworkResult.Error, errorType: Class<*>) : this(
        when (error) {
            is NetworkResult.Error.HttpError -> error.errorBody ?: UNKNOWN_SERVER_ERROR
            is NetworkResult.Error.NetworkError -> error.exception.message
            is NetworkResult.Error.UnknownError -> error.exception.message
        },
        (error as? NetworkResult.Error.NetworkError)?.exception ?: (error as? NetworkResult.Error.UnknownError)?.exception
    )
}
