/*
 * Reports a delete-message success by calling the callback with the empty response and a null
 * error text, the reverse of the failure helper.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

internal fun notifyDeleteMessageSuccess(
    melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit,
    emptyResponse: MelmeTixEmptyResponse
) {
    melmeTixCallback.invoke(emptyResponse, null)
}
