package com.melmetix.common.utils

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This is a wrapper on `CoroutineScope.launch`, with try-catch
 *
 * @param coreMelmeTixCallBack callback gets triggered with received response when operation is success
 *                                  or triggered with error message when api call fails/exception occurs
 */
internal fun <T> safeCallBack(
    scope: CoroutineScope,
    coreMelmeTixCallBack: ((T?, String?) -> Unit)? = null,
    call: suspend () -> T
): Job = scope.launch {
    // Cancelling the job also lands in the catch, because CancellationException is an Exception,
    // so the callback then reports it as an error.
    try {
        log { "before safeCallback invoke" }
        val r = call.invoke()
        log { "after safeCallback invoke" }
        // If this callback throws, the catch below invokes it a second time with that error's
        // message.
        coreMelmeTixCallBack?.invoke(r, null)
    } catch (e: Exception) {
        log(LogLevel.Error) { e.message }
        e.printStackTrace()
        // e.message can be null, so a failure may arrive as (null, null), the same as a successful
        // call returning null.
        coreMelmeTixCallBack?.invoke(null, e.message)
    }
}

/**
 * This is a wrapper on `CoroutineScope.launch`, with try-catch
 *
 */
internal fun <T> safeCallBack(
    scope: CoroutineScope,
    call: suspend () -> T
): Job = scope.launch {
    try {
        log { "before safeCallback invoke" }
        call.invoke()
        log { "after safeCallback invoke" }
    } catch (e: Exception) {
        log(LogLevel.Error) { e.message }
        e.printStackTrace()
    }
}
