@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remoteconfig

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuação da atualização do usuário em FirebaseRemoteConfigRepository.resetPreferences(...) */
class ResetUserUpdateContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /** Representam o estado interno da corrotina definida em FirebaseRemoteConfigRepository.resetPreferences(...) */
    var result: Any? = null
    /**
     * Stored so that resetPreferences still has the repository when it resumes.
     */
    var repository: FirebaseRemoteConfigRepository? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resumption, so resetPreferences continues from the saved label.
        label = label or Int.MIN_VALUE
        return FirebaseRemoteConfigRepository.resetPreferences(null, resultValue =  null, value =  null, continuation = this)
    }

}
