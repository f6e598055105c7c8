package com.melmetix.common.utils

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CancellationException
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
    // Cancelling the job propagates as cancellation and is not reported to the callback.
    val result = try {
        log { "before safeCallback invoke" }
        val r = call.invoke()
        log { "after safeCallback invoke" }
        r
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        log(LogLevel.Error) { e.message }
        e.printStackTrace()
        // e.message can be null, so the exception's string form is used instead.
        coreMelmeTixCallBack?.invoke(null, e.message ?: e.toString())
        return@launch
    }
    // The success callback runs outside the try, so it is invoked only once.
    coreMelmeTixCallBack?.invoke(result, null)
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
