/*
 * Sends each message from OkHttp's logging interceptor to the current OkHttp Platform logger.
 */
package app.log

import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

class LogBridge : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Platform.get().log(message)
    }
}
