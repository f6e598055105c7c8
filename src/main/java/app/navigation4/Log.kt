/*
 * Forwards a message unchanged to AppLogger.log as a logging shortcut.
 */
package app.navigation4

import app.logging.AppLogger

fun logMessage(message: String) {
    AppLogger.log(message)
}
