package com.melmetix.common

import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This map method can be used to map result of any type
 * @receiver source callback to be mapped
 * @param scope CoroutineScope on which source callback would be called
 * @param transform for transforming a->b
 * @return callback  which internally callback the source callback
 * */
fun <T, R> ((T?, String?) -> Unit).map(
    scope: CoroutineScope,
    transform: (R?) -> T?
): (R?, String?) -> Unit = { r: R?, error: String? ->
    try {
        // Transform is skipped for null input, so null data is forwarded with the error as given.
        val result = r?.let { transform(it) }
        log(Function2::class.java, LogLevel.Debug) { "MelmeTixCallback map: $result, error:$error" }
        // The source callback runs in a coroutine on scope, not on the caller's thread. If scope
        // is cancelled, it is never called.
        scope.launch {
            invoke(
                result,
                error
            )
        }
    } catch (e: Exception) {
        // A failing transform is reported as null data with the exception message, which may be
        // null. Any error passed in is dropped.
        scope.launch {
            invoke(
                null,
                e.message
            )
        }
    }

}

/**
 * This map method can be used to map result of any type Without mapping
 * @param scope CoroutineScope on which source callback would be called
 * @return callback  which internally callback the source callback
 * */
fun <T> ((T?, String?) -> Unit).map(
    scope: CoroutineScope
): (T?, String?) -> Unit = map(scope) { it }

/**
 * This map method can be used to map result of any type
 * @param transform for transforming a->b
 * @return callback  which internally callback the source callback
 * */
fun <T, R> ((T?, String?) -> Unit).map(
    transform: (R?) -> T?
) = { r: R?, error: String? ->
    try {
        // This is the same as the scoped map, but it calls the source callback synchronously.
        val result = r?.let { transform(it) }
        log(Function2::class.java, LogLevel.Debug) { "MelmeTixCallback map: $result, error:$error" }
        invoke(
            result,
            error
        )
    } catch (e: Exception) {
        invoke(
            null,
            e.message
        )
    }

}

/**
 * This wraps the callback interface as a function type so that the map extensions can apply to it.
 */
fun <T> MelmeTixCallback<T>.toNewCallback(): (T?, String?) -> Unit = { data, error ->
    onResponse(data, error)
}
