package com.melmetix.widget

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.utils.MelmeTixException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DeleteWidgetResourceCallback(private val cont: Continuation<Resource>) :
    ((Resource?, String?) -> Unit) {
    /**
     * A resource resumes the coroutine with it; a non-null error message resumes it with a
     * MelmeTixException.
     */
    override fun invoke(resource: Resource?, error: String?) {
        if (resource != null) {
            cont.resume(resource)
        }
        if (error != null) {
            cont.resumeWithException(MelmeTixException(error))
        }
    }
}
