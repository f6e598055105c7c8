package com.melmetix.common.clients

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * *The base client for MelmeTix's Profile Service**
 */
open class InternalMelmeTixProfileBaseClient(
    private val sdkConfigurationOnce: Once<SdkConfiguration>,
    private val sdkScope: CoroutineScope,
    private val uiScope: CoroutineScope
) {

    /**
     * Runs call on sdkScope after the configuration is resolved, then reports on uiScope. Success
     * gives (data, null); any Exception is logged and gives (null, message), where a null message
     * is replaced by the exception's string form.
     */
    fun <T> safeCallBack(
        melmeTixCallBack: ((T?, String?) -> Unit)? = null,
        call: suspend (SdkConfiguration) -> T?
    ) {
        // Nothing is returned, so errors reach the caller only through melmeTixCallBack.
        sdkScope.launch {
            try {
                val data = call(sdkConfigurationOnce.invoke())
                uiScope.launch {
                    melmeTixCallBack?.invoke(data, null)
                }
            } catch (e: java.lang.Exception) {
                log(LogLevel.Error) { e.message }
                e.printStackTrace()
                uiScope.launch {
                    melmeTixCallBack?.invoke(null, e.message ?: e.toString())
                }
            }
        }
    }
}
