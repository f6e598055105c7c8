package com.melmetix.utils

import android.util.Log

/**
 * Levels of the SDK's log lines, each with its android.util.Log priority.
 */
enum class LogLevel(val priority: Int) {
    Debug(Log.DEBUG),
    Error(Log.ERROR),
}

/**
 * Writes the message under the simple name of [clazz] as its tag. The message is built only when
 * the line is written.
 */
fun log(clazz: Class<*>, level: LogLevel, message: () -> Any?) {
    val tag = clazz.simpleName.ifEmpty { clazz.name }
    val text = message().toString()
    // A registered bridge takes the line instead of the Android log.
    loggerBridge?.logger?.invoke(level, tag, text) ?: Log.println(level.priority, tag, text)
}

/**
 * Writes the message under the class of the receiver (or the receiver itself when it is a Class).
 */
fun Any.log(level: LogLevel, message: () -> Any?) {
    log(if (this is Class<*>) this else this::class.java, level, message)
}

/** A debug line under the class of the receiver. */
fun Any.log(message: () -> Any?) = log(LogLevel.Debug, message)

