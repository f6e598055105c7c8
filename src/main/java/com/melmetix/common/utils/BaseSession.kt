/*
 * Gives each session two coroutine scopes that share one job, one on the session dispatcher and
 * one on the UI dispatcher, plus the configuration and profile as Once values.
 */
package com.melmetix.common.utils

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A session the SDK root keeps (comments, chat); closing the SDK destroys it. */
abstract class BaseSession(
    protected val configurationOnce: Once<SdkConfiguration>,
    protected val currentProfileOnce: Once<MelmeTixProfile>,
    sessionDispatcher: CoroutineDispatcher,
    uiDispatcher: CoroutineDispatcher,
    protected val errorDelegate: ErrorDelegate? = null,
) {
    /**
     * Because this is a SupervisorJob, one failing child does not cancel its siblings in either
     * scope.
     */
    private val sessionJob = SupervisorJob()
    protected val sessionScope = CoroutineScope(sessionDispatcher + sessionJob)
    protected val uiScope = CoroutineScope(uiDispatcher + sessionJob)

    /**
     * Both scopes share sessionJob, so either cancel ends every coroutine in both; overrides
     * should still call this.
     */
    open fun destroy() {
        sessionScope.cancel()
        uiScope.cancel()
    }
}
