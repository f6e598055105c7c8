/*
 * Sends HTTP requests through one Ktor client per instance and turns each reply into a
 * NetworkResult. The client is built from the injected engine, logs headers with Authorization
 * masked, and adds the configured User-Agent to every request. Each verb method builds its request
 * with an optional Bearer token, the caller's headers and usually a JSON content type. It then
 * passes the request as a lambda to safeApiCall, which runs it on the injected dispatcher and maps
 * the status or exception to a result. Only the download method skips safeApiCall and returns the
 * raw body stream.
 */
package com.melmetix.network.ktor

import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkClientConfig
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.util.InternalAPI
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

class KtorNetworkApiClientImpl(
    private val config: NetworkClientConfig,
    engine: HttpClientEngine = OkHttp.create {
        /**
         * These settings apply only when no engine is passed; connect, read and write each allow
         * 60 seconds.
         */
        config {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }
    },
    private val dispatcher: CoroutineDispatcher
) : NetworkApiClient {

    // One client is built per instance and shared by every method below.
    private val client = HttpClient(engine) {
        install(Logging) {
            this.logger = object : Logger {
                override fun log(message: String) {
                    // Inside the object expression, this::class is the anonymous Logger class, so
                    // Ktor's log lines carry that class as their tag.
                    this::class.java.log(LogLevel.Debug) { message }
                }
            }
            // HEADERS logs the request and response lines with their headers, but not the bodies.
            this.level = io.ktor.client.plugins.logging.LogLevel.HEADERS
            // The Authorization value is masked in the log, so bearer tokens added below are not
            // written out.
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
        }

        // adds the configured user agent to every request
        install(DefaultRequest) {
            header(HttpHeaders.UserAgent, config.userAgent)
        }
    }

    // Runs the request lambda on the injected dispatcher and returns the result of the try or
    // catch branch that completes.
    private suspend fun safeApiCall(call: suspend () -> HttpResponse): NetworkResult =
        withContext(dispatcher) {
            try {
                CoroutineScope::class.java.log(LogLevel.Debug) { "safeAPICall" }
                val response = call()
                // If the response has no X-Cache header, the lookup yields null, which the log
                // prints as "null".
                CoroutineScope::class.java.log(LogLevel.Debug) { "response header ${response.headers["X-Cache"]}" }
                CoroutineScope::class.java.log(LogLevel.Debug) { "response status :${response.status}" }
                val status = response.status.value
                // The body is read in full before the status check, so both Success and HttpError
                // carry the text.
                val body = response.bodyAsText()
                // The range includes both ends: 204 gives Success with an empty body, while 300 or
                // 404 gives HttpError with that code.
                if (status in 200..299) {
                    NetworkResult.Success(body)
                } else {
                    NetworkResult.Error.HttpError(
                        status,
                        body
                    )
                }
            } catch (e: ClientRequestException) {
                // These exceptions carry the response, so they map to the same HttpError shape as
                // a non-2xx status.
                NetworkResult.Error.HttpError(
                    e.response.status.value,
                    e.response.bodyAsText()
                )
            } catch (e: ServerResponseException) {
                NetworkResult.Error.HttpError(
                    e.response.status.value,
                    e.response.bodyAsText()
                )
            } catch (e: IOException) {
                // This catch sits before the general Exception catch, so I/O failures become
                // NetworkError rather than UnknownError.
                NetworkResult.Error.NetworkError(e)
            } catch (e: Exception) {
                NetworkResult.Error.UnknownError(e)
            }
        }

    // Sends no body, but still declares a JSON content type.
    override suspend fun delete(
        url: String,
        accessToken: String?,
        headers: List<Pair<String, String>>
    ): NetworkResult {
        return safeApiCall {
            client.delete(url) {
                headers {
                    // A null token adds no Authorization header; caller headers are appended after
                    // it, so a duplicate name gets two values.
                    if (accessToken != null) {
                        append(HttpHeaders.Authorization, "Bearer $accessToken")
                    }
                    headers.forEach { h ->
                        append(h.first, h.second)
                    }
                }
                contentType(ContentType.Application.Json)
            }
        }
    }

    override suspend fun get(
        url: String,
        accessToken: String?,
        queryParameters: List<Pair<String, Any?>>,
        headers: List<Pair<String, String>>
    ): NetworkResult {
        return safeApiCall {
            client.get(url) {
                headers {
                    if (accessToken != null) {
                        append(HttpHeaders.Authorization, "Bearer $accessToken")
                    }
                    headers.forEach { h ->
                        append(
                            h.first,
                            h.second
                        )
                    }
                }
                contentType(ContentType.Application.Json)
                // Each non-null value is sent as its toString(), so ("page", 2) becomes page=2; a
                // repeated name yields repeated parameters.
                queryParameters?.forEach { p ->
                    // null values are not sent as query parameters
                    p.second?.let { this.url.parameters.append(p.first, it.toString()) }
                }
            }
        }
    }

    // The content property is internal to Ktor, hence the opt-in.
    @OptIn(InternalAPI::class)
    override suspend fun getInputStreamForDownloadFileFromUrl(url: String): InputStream {
        // This call does not use safeApiCall or the dispatcher, so exceptions reach the caller,
        // and an error status still returns its body as the stream.
        val httpResponse = client.get(url)
        return httpResponse.content.toInputStream()
    }

    override suspend fun multipartFormData(
        url: String,
        fileType: String,
        fileName: String,
        byteArray: ByteArray,
        contentType: String,
        accessToken: String?,
        formData: Map<String, String>,
        headers: List<Pair<String, String>>
    ): NetworkResult {
        return safeApiCall {
            client.post(url) {
                // Append binary data (e.g., image file)
                val formParts = formData {
                    // Builds one part named by fileType; fileType "avatar" and fileName "a.png"
                    // give part "avatar" with filename "a.png" and the given content type.
                    append(fileType, byteArray, Headers.build {
                        append(HttpHeaders.ContentType, contentType)
                        append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                    })
                }

                // Use MultiPartFormDataContent to pass the form data
                val content = MultiPartFormDataContent(formParts)
                // No contentType call follows, because MultiPartFormDataContent supplies the
                // multipart type with its boundary.
                setBody(content)

                // Logs bytesSentTotal, the running total of bytes sent, together with the total
                // length.
                onUpload { bytesSentTotal, contentLength ->
                    HttpRequestBuilderLogTag.log(LogLevel.Debug) { "bytes: $bytesSentTotal, total:$contentLength" }
                }

                headers {
                    if (accessToken != null) {
                        append(HttpHeaders.Authorization, "Bearer $accessToken")
                    }
                    headers.forEach { h ->
                        // Method Append
                        append(h.first, h.second)
                    }
                }
            }
        }
    }

    // A null body sends no payload, but the JSON content type is still declared.
    override suspend fun patch(
        url: String,
        body: String?,
        accessToken: String?,
        headers: List<Pair<String, String>>
    ): NetworkResult {
        return safeApiCall {
            client.patch(url) {
                contentType(ContentType.Application.Json)
                // The string is sent as given, so callers must pass JSON they have already
                // serialised.
                body?.let { setBody(it) }
                headers {
                    if (accessToken != null) {
                        append(HttpHeaders.Authorization, "Bearer $accessToken")
                    }
                    headers.forEach { h -> append(h.first, h.second) }
                }
            }
        }
    }

    override suspend fun post(
        url: String,
        body: String?,
        accessToken: String?,
        headers: List<Pair<String, String>>
    ): NetworkResult {
        return safeApiCall {
            // This line logs the full body and URL at debug level before the request is sent.
            KtorNetworkApiClientImpl::class.java.log(LogLevel.Debug) { "post body:$body , url:$url" }
            client.post(url) {
                contentType(ContentType.Application.Json)
                body?.let { setBody(it) }
                headers {
                    if (accessToken != null) {
                        append(HttpHeaders.Authorization, "Bearer $accessToken")
                    }
                    headers.forEach { h ->
                        // Method Append
                        append(h.first, h.second)
                    }
                }
            }
        }
    }

    // Same steps as patch, using the PUT verb.
    override suspend fun put(
        url: String,
        body: String?,
        accessToken: String?,
        headers: List<Pair<String, String>>
    ): NetworkResult {
        return safeApiCall {
            client.put(url) {
                contentType(ContentType.Application.Json)
                body?.let { setBody(it) }
                headers {
                    if (accessToken != null) {
                        append(HttpHeaders.Authorization, "Bearer $accessToken")
                    }
                    headers.forEach { h ->
                        // Method Append
                        append(h.first, h.second)
                    }
                }
            }
        }
    }

    // Gives upload-progress logging a fixed tag.
    private companion object {
        // upload progress is logged under the request builder's class
        val HttpRequestBuilderLogTag = io.ktor.client.request.HttpRequestBuilder::class.java
    }
}
