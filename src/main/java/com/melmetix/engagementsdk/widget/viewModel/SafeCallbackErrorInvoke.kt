/*
 * Reports failure to an optional callback as null data plus the exception's message, which may be
 * null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal fun invokeCallBackWithError(melmeTixCallBack: ((Any?, String?) -> Unit)?, e: Exception) {
    melmeTixCallBack?.invoke(null, e.message)
}
