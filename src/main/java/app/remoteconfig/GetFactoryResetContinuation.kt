/*
 * Holds the saved values and step number of the suspending applyRemoteResets between suspensions.
 * On resume, invokeSuspend stores the result and calls applyRemoteResets again with this object as
 * its continuation and null as the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remoteconfig

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuação da corrotina FirebaseRemoteConfigRepository.applyRemoteResets(...) */
class GetFactoryResetContinuation(
    private val repository: FirebaseRemoteConfigRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /** Representam o estado interno da corrotina definida em FirebaseRemoteConfigRepository.applyRemoteResets(...) */
    var resultValue: Any? = null
    var firstValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null
    var key: String? = null
    var suspendResult: Any? = null
    var label: Int = 0


    override fun invokeSuspend(result: Any?): Any? {
        suspendResult = result
        // Sets the sign bit but keeps the step in the low bits: label 2 becomes Int.MIN_VALUE or
        // 2, which is -2147483646.
        label = label or Int.MIN_VALUE
        return FirebaseRemoteConfigRepository.applyRemoteResets(repository, value = null, continuation = this)
    }
}
