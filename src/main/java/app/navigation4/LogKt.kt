package app.navigation4

import logging.AppLogger

fun logMessage(message: String) {
    // Every message goes to AppLogger.log unchanged.
    AppLogger.log(message)
}
