/*
 * Reports success to an optional callback as data with a null error; nothing happens when the
 * callback is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal fun invokeCallBackWithData(melmeTixCallBack: ((Any?, String?) -> Unit)?, data: Any?) {
    melmeTixCallBack?.invoke(data, null)
}
