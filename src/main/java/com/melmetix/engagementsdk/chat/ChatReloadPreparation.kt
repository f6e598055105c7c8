/*
 * Closes both keyboards and resets the empty view, then shows the loading spinner 400 ms later.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.delay

internal suspend fun ChatView.prepareChatReload() {
    hideKeyboard()
    hideStickerKeyboard()
    initEmptyView()
    delay(400)
    showLoadingSpinner()
}
