package app.http

import java.io.IOException

public interface ResponseHandler {
    @Throws(IOException::class)
    public fun handleResponse(route: Route?, response: HttpResponse): HttpRequest?

    public companion object {
        // Shared default whose handleResponse returns null, so no follow-up request is made.
        @JvmField
        public val defaultHandler: ResponseParser = ResponseParser()
    }
}
