package com.melmetix.widget

import com.melmetix.engagementsdk.widget.model.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class PredictionPublishCallback(
    private val cont: Continuation<Resource>
) : Function2<Resource?, String?, Unit> {
    /**
     * A non-null resource resumes the coroutine, and a non-null message fails it with a plain
     * Exception.
     */
    override fun invoke(resource: Resource?, string: String?): Unit {
        resource?.let { cont.resume(it) }
        string?.let { cont.resumeWithException(Exception(it)) }
    }
}
