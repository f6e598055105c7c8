/*
 * Contract for turning a response and its optional route into a follow-up Request, or null.
 */
package app.http

import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

public interface ResponseHandler {
    @Throws(IOException::class)
    public fun handleResponse(route: Route?, response: Response): Request?

    public companion object {
        // Shared instance whose handleResponse returns null for every response.
        @JvmField
        public val defaultHandler: ResponseParser = ResponseParser()
    }
}
