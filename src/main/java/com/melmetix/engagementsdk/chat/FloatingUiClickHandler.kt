/*
 * Deletes a chat message when its floating UI is tapped, if the message is the user's own and the
 * adapter allows deletion. With a delete dialog interceptor, deletion waits for the interceptor's
 * dialog event to turn true; without one, it happens at once.
 */
package com.melmetix.engagementsdk.chat

import android.view.View
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class FloatingUiClickHandler(
    private val isOwnMessage: Boolean,
    private val adapter: ChatRecyclerAdapter,
    private val holder: ChatRecyclerAdapter.ViewHolder
) : (View) -> Unit {
    private companion object {
        /**
         * Shared by all handler instances, so a new tap cancels the confirmation wait left by any
         * earlier tap.
         */
        var pendingDelete: Job? = null
    }

    override fun invoke(it: View) {
        if (isOwnMessage && adapter.enableDeleteMessage) {
            holder.hideFloatingUI()
            adapter.deleteDialogInterceptor?.let {
                // Reset first so a true left from an earlier confirmation cannot end the wait
                // launched below.
                it.dialogEvent.value = false
                // Wait for the user's answer in the custom dialog before deleting
                pendingDelete?.cancel()
                // Captured now so that a holder rebound to another message before confirmation
                // cannot change which message gets deleted.
                val message = holder.message
                pendingDelete = adapter.uiScope.launch {
                    // If the user never confirms, this job keeps waiting until the next tap or
                    // uiScope cancels it.
                    if (adapter.deleteDialogInterceptor?.dialogEvent?.first { confirmed -> confirmed } == true) {
                        message?.id?.let { id -> adapter.deleteOwnMessage(id) }
                    }
                }
                // Shown only after the collector is launched; the message is taken at tap time.
                it.dialogToShow(holder.message!!)
            } ?: run {
                holder.message?.id?.let { adapter.deleteOwnMessage(it) }
                    ?: log(ChatRecyclerAdapter.ViewHolder::class.java, LogLevel.Error) { "Unable to delete message: message id is missing" }
            }
        } else {
            log(ChatRecyclerAdapter.ViewHolder::class.java, LogLevel.Error) { "Message can not be deleted" }
        }
    }
}
