package app.network

import retrofit2.Response

/**
 * Thrown for a call that failed or came back without a body; carries the HTTP status code.
 */
class ApiException(response: Response<*>) : Exception(response.message()) {
    val code: Int = response.code()
}
