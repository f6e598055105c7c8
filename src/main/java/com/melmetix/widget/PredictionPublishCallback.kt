package com.melmetix.widget

import com.melmetix.engagementsdk.widget.model.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class PredictionPublishCallback(
    private val cont: Continuation<Resource>
) : Function2<Resource?, String?, Unit> {
    /**
     * A non-null resource resumes the coroutine; otherwise it fails with a plain Exception
     * carrying the message.
     */
    override fun invoke(resource: Resource?, string: String?): Unit {
        if (resource != null) cont.resume(resource)
        else cont.resumeWithException(Exception(string))
    }
}
