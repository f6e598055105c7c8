package com.melmetix.engagementsdk.chat

import android.view.View
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.launch

internal class FloatingUiClickHandler(
    private val isOwnMessage: Boolean,
    private val adapter: ChatRecyclerAdapter,
    private val holder: ChatRecyclerAdapter.ViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (isOwnMessage && adapter.enableDeleteMessage) {
            holder.hideFloatingUI()
            adapter.deleteDialogInterceptor?.let {
                // Reset before collecting so an earlier confirmation is not taken as this dialog's
                // answer.
                it.dialogEvent.value = false
                // Wait for the user's answer in the custom dialog before deleting
                adapter.uiScope.launch {
                    adapter.deleteDialogInterceptor?.dialogEvent?.collect { confirmed ->
                        if (confirmed) {
                            holder.message?.id?.let { id -> adapter.deleteOwnMessage(id) }
                        }
                    }
                }
                // Shown only after the collector is launched, and the message id is read again
                // once confirmed.
                it.dialogToShow(holder.message!!)
            } ?: run {
                // Without an interceptor, the message is deleted at once with no confirmation.
                holder.message?.id?.let { adapter.deleteOwnMessage(it) }
                    ?: log(ChatRecyclerAdapter.ViewHolder::class.java, LogLevel.Error) { "Unable to delete message: message id is missing" }
            }
        } else {
            log(ChatRecyclerAdapter.ViewHolder::class.java, LogLevel.Error) { "Message can not be deleted" }
        }
    }
}
