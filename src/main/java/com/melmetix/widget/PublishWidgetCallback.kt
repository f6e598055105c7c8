package com.melmetix.widget

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.utils.MelmeTixException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A non-null resource resumes the coroutine, and a non-null message fails it with a
 * MelmeTixException.
 */
internal class PublishWidgetCallback(
    private val cont: Continuation<Resource>
) : Function2<Resource?, String?, Unit> {
    override fun invoke(resource: Resource?, string: String?): Unit {
        resource?.let { cont.resume(it) }
        string?.let { cont.resumeWithException(MelmeTixException(it)) }
    }
}
