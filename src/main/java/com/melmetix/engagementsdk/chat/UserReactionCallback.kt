package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.reaction.models.UserReaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UserReactionCallback(
    private val cont: Continuation<UserReaction>,
    private val melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit
) : (UserReaction?, String?) -> Unit {
    /**
     * A reaction resumes the continuation. An error goes only to melmeTixCallback. When both are
     * null, nothing is called.
     */
    override fun invoke(reaction: UserReaction?, err: String?) {
        reaction?.let {
            reaction.reactionId
            cont.resume(reaction)
        }
        err?.let { melmeTixCallback(null, err) }
    }
}
