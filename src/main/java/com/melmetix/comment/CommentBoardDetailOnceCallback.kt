/*
 * Bridges a callback-style response into a suspended coroutine: a non-null board resumes the
 * continuation with that board, and a non-null error is logged at error level first.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoard
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CommentBoardDetailOnceCallback(private val cont: Continuation<CommentBoard>) :
    MelmeTixCallback<CommentBoard>() {
    override fun onResponse(result: CommentBoard?, error: String?) {
        result?.let {
            cont.resume(it)
        }
        error?.let {
            log(CommentBoardDetailOnceCallback::class.java, LogLevel.Error) { it }
            // The suspended caller then throws this Exception, whose message is the error string.
            cont.resumeWithException(Exception(error))
        }
    }
}
