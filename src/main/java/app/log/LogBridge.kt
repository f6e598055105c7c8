package app.log

import platform.AppLogger

/**
 * Every message is forwarded to the shared application logger instance.
 */
class LogBridge : HeroNewsItemCard.LogSink {
    override fun log(message: String) {
        AppLogger.logWithDefaults(AppLogger.instance, message, 0, 6)
    }
}
