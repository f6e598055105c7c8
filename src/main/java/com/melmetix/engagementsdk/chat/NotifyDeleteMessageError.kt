/*
 * Reports a delete-message failure by calling the callback with a null response and the given
 * message as the error text.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

internal fun notifyDeleteMessageError(
    melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit,
    message: String
) {
    melmeTixCallback.invoke(null, message)
}
