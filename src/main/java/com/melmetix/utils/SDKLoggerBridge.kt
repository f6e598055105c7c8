package com.melmetix.utils

/**
 * Where the SDK's log lines go once registered: exceptionLogger for lines with a throwable,
 * logger for the others (level, tag, message).
 */
class SDKLoggerBridge(
    val exceptionLogger: (LogLevel, String, String, Throwable) -> Unit,
    val logger: (LogLevel, String, String) -> Unit,
)

internal var loggerBridge: SDKLoggerBridge? = null

fun registerLoggerBridge(bridge: SDKLoggerBridge) {
    loggerBridge = bridge
}
