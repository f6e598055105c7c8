/*
 * Serves as the callback for a reaction-removal request and turns its response-or-error result
 * into the resumption of a suspended coroutine. On success it first tells the session's proxy
 * listener to drop the reaction locally, then resumes the caller.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ChatSessionRemoveReactionResponseListener(
    private val session: ChatSession,
    private val messageId: String,
    private val myReaction: ChatMessageReaction,
    private val cont: Continuation<MelmeTixEmptyResponse>
) : Function2<MelmeTixEmptyResponse?, String?, Unit> {
    override fun invoke(response: MelmeTixEmptyResponse?, error: String?) {
        response?.let {
            // Passes null for the time token, so the reaction's message is identified by messageId
            // alone.
            session.proxyMsgListener.removeMessageReaction(
                null,
                messageId,
                myReaction.emojiId,
                myReaction.userId
            )
            // Resumes with a newly built empty response, not the one that was received.
            cont.resume(MelmeTixEmptyResponse())
        }
        // This check is separate from the response check, and a non-null error reaches the
        // awaiting caller as a plain Exception carrying its text.
        error?.let { cont.resumeWithException(Exception(it)) }
    }
}
