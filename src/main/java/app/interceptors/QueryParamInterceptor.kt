/*
 * Adds a lang query parameter to each outgoing request URL. The value comes from a suspend read of
 * the stats source, run on the request thread, before the request proceeds.
 */
package app.interceptors

import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import rugby.peltavio.remote.StatsRemoteSource

class QueryParamInterceptor(
    private val guestLocalDataSource: StatsRemoteSource,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlBuilder = request.url.newBuilder()

        // runBlocking lets OkHttp's synchronous intercept call the suspend read, so the calling
        // thread waits until the stats are fetched.
        val lang: String? = runBlocking(EmptyCoroutineContext) { getLanguage() }
        urlBuilder.addQueryParameter("lang", lang)

        val urlWithParameters = urlBuilder.build()
        val requestWithParameters = request.newBuilder().url(urlWithParameters).build()

        return chain.proceed(requestWithParameters)
    }

    // Falls back to the device language when the stored language is empty.
    private suspend fun getLanguage() = if (guestLocalDataSource.fetchStats()?.language?.isEmpty() == true) {
        Locale.getDefault().language
    } else {
        guestLocalDataSource.fetchStats()?.language
    }
}
