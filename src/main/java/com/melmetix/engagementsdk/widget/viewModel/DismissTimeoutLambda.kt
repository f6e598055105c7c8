/*
 * A suspending block that waits for the parsed timeout duration and then dismisses the number
 * prediction widget with the timeout action.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.DismissAction
import com.melmetix.widget.parseDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DismissTimeoutLambda (
    private val timeout: String,
    private val viewModel: NumberPredictionViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking, and if the scope is cancelled during the wait, the
        // dismissal below never runs.
        delay(parseDuration(timeout))
        viewModel.dismissWidget(DismissAction.TIMEOUT)
    }
}
