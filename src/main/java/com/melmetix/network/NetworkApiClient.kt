/*
 * Declares a suspending HTTP client contract in which each request takes a URL, an optional body,
 * an optional access token and extra header pairs, and returns a NetworkResult instead of a raw
 * response. The only factory here, getInstance, builds a Ktor-backed implementation from a
 * NetworkClientConfig and passes the given coroutine dispatcher through to it.
 */
package com.melmetix.network

import com.melmetix.network.ktor.KtorNetworkApiClientImpl
import kotlinx.coroutines.CoroutineDispatcher
import java.io.InputStream

interface NetworkApiClient {

    suspend fun post(
        url: String,
        jsonBody: String? = null,
        accessToken: String? = null,
        headers: List<Pair<String, String>> = listOf()
    ): NetworkResult

    suspend fun put(
        url: String,
        body: String? = null,
        accessToken: String? = null,
        headers: List<Pair<String, String>> = listOf()
    ): NetworkResult

    suspend fun patch(
        url: String,
        jsonBody: String? = null,
        accessToken: String? = null,
        headers: List<Pair<String, String>> = listOf()
    ): NetworkResult

    /**
     * Query parameter values are typed Any?, so null values can be passed along with the parameter
     * names.
     */
    suspend fun get(
        url: String,
        accessToken: String? = null,
        queryParameters: List<Pair<String, Any?>> = listOf(),
        headers: List<Pair<String, String>> = listOf()
    ): NetworkResult

    suspend fun delete(
        url: String,
        accessToken: String? = null,
        headers: List<Pair<String, String>> = listOf()
    ): NetworkResult

    suspend fun multipartFormData(
        url: String,
        fileType: String,
        fileName: String,
        byteArray: ByteArray,
        contentType: String,
        accessToken: String?,
        formData: Map<String, String>,
        headers: List<Pair<String, String>> = listOf()
    ): NetworkResult

    /**
     * Returns a raw InputStream rather than a NetworkResult, so failures cannot be reported as
     * Error values here.
     */
    suspend fun getInputStreamForDownloadFileFromUrl(url: String): InputStream

    companion object {
        const val TIME_OUT = 60L

        /**
         * Every call creates a new client, so callers that want one shared client must keep the
         * returned instance.
         */
        fun getInstance(
            config: NetworkClientConfig,
            dispatcher: CoroutineDispatcher
        ): NetworkApiClient {
            return KtorNetworkApiClientImpl(
                config,
                dispatcher = dispatcher
            )
        }
    }
}
