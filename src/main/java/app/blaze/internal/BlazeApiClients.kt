/*
 * Builds the SDK's Retrofit client on first read and caches it with the base URL it was built for.
 * Each later read recomputes the URL and returns the cached client only when that URL is
 * unchanged; otherwise it builds a new one. The HTTP stack turns off OkHttp's own connection
 * retry, adds RetryInterceptor, and sets 60-second connect and read timeouts.
 */
package app.blaze.internal

import com.google.gson.GsonBuilder
import com.ixsafen.blazesdk.shared.BlazeSDK
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SDK's API client, built once [BlazeSDK.init] has run: against the server the app set, else
 * the production or UAT host. Null (and reported) when it cannot be built.
 */
internal object BlazeApiClients {
    /**
     * Both fields are written together in the also block, so a cached client is always paired with
     * the URL it targets.
     */
    private var client: BlazeCombinedApi? = null
    private var clientUrl: String? = null

    val blazeApi: BlazeCombinedApi?
        get() {
            val url = BlazeSDK.serverUrl
                ?: if (BlazeSDK.isProd) "https://sdk-prod.example/api/sdk/" else "https://sdk-uat.example/api/sdk/"
            // A changed server URL makes this check fail, and the new client then replaces the old
            // one.
            client?.takeIf { clientUrl == url }?.let { return it }
            return try {
                // With retryOnConnectionFailure(false), retrying is left to the added interceptor
                // instead of OkHttp's built-in retry.
                val http = OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)
                    .addInterceptor(RetryInterceptor())
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .build()
                Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()))
                    .client(http)
                    .build()
                    .create(BlazeCombinedApi::class.java)
                    .also { client = it; clientUrl = url }
            } catch (e: Throwable) {
                // A build failure, such as a base URL that Retrofit rejects, is reported and null
                // is returned. Nothing is cached, so the next read tries again.
                BlazeSDK.globalThrowableCatcher(e, null)
                null
            }
        }
}
