/*
 * Gives subclasses two coroutine scopes, one on the view-model dispatcher and one on the UI
 * dispatcher, both sharing one job.
 */
package com.melmetix.engagementsdk.widget.viewModel

import jobs.ExceptionUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

open class ViewModel(viewModelDispatcher: CoroutineDispatcher, uiDispatcher: CoroutineDispatcher) {
    /**
     * Private, so subclasses reach this job only through the two scopes.
     */
    private val viewModelJob = ExceptionUtils.createJob()

    // CoroutineScope for the lifetime of ViewModel
    val viewModelScope: CoroutineScope = CoroutineScope(viewModelDispatcher + viewModelJob)


    // UI Operation coroutine scope
    val uiScope: CoroutineScope = CoroutineScope(uiDispatcher + viewModelJob)


}
