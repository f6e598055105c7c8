package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.reaction.models.UserReaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UserReactionCallback(
    private val cont: Continuation<UserReaction>,
    private val melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit
) : (UserReaction?, String?) -> Unit {
    /**
     * A reaction resumes the continuation. An error goes to melmeTixCallback, and the continuation
     * is resumed with an exception, as it also is when both are null.
     */
    override fun invoke(reaction: UserReaction?, err: String?) {
        reaction?.let {
            reaction.reactionId
            cont.resume(reaction)
        }
        err?.let { melmeTixCallback(null, err) }
        if (reaction == null) cont.resumeWithException(Exception(err ?: "No reaction received"))
    }
}
